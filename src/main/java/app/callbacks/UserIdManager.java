/*
 * Produces a stable pseudonymous identifier. A raw id is created once and stored, encrypted by
 * KeystoreCipher, under the uid preference. Each request returns only a salted SHA-256 hash of
 * that raw id. If the stored id is missing or cannot be decrypted, a new one is generated, so a
 * lost keystore key yields a different hash.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.yc;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/** Handles the generation and storage of a user id (actually a hash)
 *  Threadsafe 
 */
public final class UserIdManager {
	
	/**
	 * Returns a salted SHA-256 hash of the stored user id,
	 * generating and storing a new encrypted id when none can be read.
	 */
	public final synchronized String getUserHash(final Context applicationContext, final SharedPreferences sharedPref) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// The method is synchronized, so two concurrent callers cannot both find no id and each
		// store a different one.
		final String uidStr = sharedPref.getString("uid", null);
		String rawId = null;
		if (uidStr != null) {
			rawId = crypto.decrypt(uidStr);
		}
		if (rawId == null) {
			rawId = generateUid(applicationContext, sharedPref);
		}
		
		// The uid hash prevents us from looking up the uid, it's a one way function
		return hashSha256("UID_HASH_SALT_PLACEHOLDER"+rawId);
	}
	
	/**
	 * Passes the device's ANDROID_ID and a string of the current millisecond and nanosecond clocks
	 * to yc.c. It commits the encrypted result before returning the raw value.
	 */
	public final String generateUid(final Context applicationContext, final SharedPreferences sharedPref) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		final String rawId;
		final String device_id = Settings.Secure.getString(applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID); 
		rawId = yc.c(device_id, System.currentTimeMillis()+"-"+System.nanoTime());
		final String encrypted = crypto.encrypt(rawId);
		sharedPref.edit().putString("uid", encrypted).commit();
		return rawId;
	}
	
	public static final String hashSha256(final String input) {
		try {
			final MessageDigest md = MessageDigest.getInstance("SHA-256");
			final byte [] hash = md.digest(input.getBytes());
			// A 32-byte digest encodes to 44 Base64 characters, and Base64.DEFAULT also appends a
			// trailing newline, which stays in the returned hash.
			return Base64.encodeToString(hash, Base64.DEFAULT);
		} catch (NoSuchAlgorithmException e) {
			Log.e(UserIdManager.class.getName(), "No such algorithm");
			return input;
		}
	}
	
	public UserIdManager(final KeystoreCipher crypto) {
		super();
		this.crypto = crypto;
	}
	
	public final KeystoreCipher crypto;
}
