/*
 * Encrypts and decrypts strings with an AES-GCM key kept in the Android keystore, and produces
 * Base64 text for storing in preferences. init must run first: it creates the key under a fixed
 * alias if it is absent, and it loads or creates a shared 12-byte IV saved in the preferences.
 * encrypt always uses a fresh IV placed in front of the ciphertext. decrypt tries the shared IV
 * first and then that prefixed layout, so values in either format can be read.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

public final class KeystoreCipher {
	
	public final void init(final SharedPreferences sharedPref) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
		keyStore = KeyStore.getInstance("AndroidKeyStore");
		// load(null) is required before any lookup on the Android keystore, even though it takes
		// no stream or password.
		keyStore.load(null);
		// We try to create the key if one doesn't exist
        if (!keyStore.containsAlias("ionamind")) {
			KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
			keyGenerator.init(new KeyGenParameterSpec.Builder("ionamind", KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
					.setBlockModes(KeyProperties.BLOCK_MODE_GCM)
					.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
					.setRandomizedEncryptionRequired(false)
					.build());
			keyGenerator.generateKey();
		}

		// The IV of values saved before each value had its own is kept in the preferences
		String iv00 = sharedPref.getString("iv00", null);
		if (iv00 == null) {
			// No stored IV yet, so create and save one
			final SecureRandom sr = new SecureRandom();
			sr.nextBytes(iv);
			sharedPref.edit().putString("iv00", Base64.encodeToString(iv, Base64.DEFAULT)).commit();
		} else {
			// Otherwise read the stored IV
			iv = Base64.decode(iv00, Base64.DEFAULT);
		}
	}
	/**
	 * Twelve bytes is the GCM nonce length. init replaces this array with the decoded stored IV
	 * when one exists.
	 */
	public byte [] iv = new byte [12];

	public final String encrypt(final String value) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		// Each value gets its own IV, kept in front of its ciphertext
		final byte [] valueIv = new byte [12];
		new SecureRandom().nextBytes(valueIv);
		GCMParameterSpec spec = new GCMParameterSpec(128, valueIv);
		cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey("ionamind", null), spec);
		byte [] plaintext = value.getBytes();
		byte [] ciphertext = cipher.doFinal(plaintext);
		// The output is 12 IV bytes followed by the ciphertext and a 16-byte tag. For example, a
		// 5-byte string decodes to a 12 + 5 + 16 = 33 byte buffer.
		return Base64.encodeToString(ByteBuffer.allocate(valueIv.length + ciphertext.length).put(valueIv).put(ciphertext).array(), Base64.DEFAULT);
	}
	
	public final String decrypt(final String encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		final GCMParameterSpec spec = new GCMParameterSpec(128, iv);
		cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey("ionamind", null), spec);
		byte [] ciphertext = Base64.decode(encrypted, Base64.DEFAULT);
		byte [] plaintext;
		try {
			// A value saved under the stored IV
			plaintext = cipher.doFinal(ciphertext);
		} catch (AEADBadTagException e) {
			// A value with its own IV in front
			cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey("ionamind", null), new GCMParameterSpec(128, ciphertext, 0, 12));
			try {
				plaintext = cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
			} catch (AEADBadTagException e2) {
				// Saved under a key that is gone, so none can be read
				Log.e(KeystoreCipher.class.getName(), "Unable to read a saved value", e2);
				// Returning null instead of throwing lets callers treat an unreadable value as
				// missing. UserIdManager, for example, then creates a new id.
				return null;
			}
		}
		return new String(plaintext);
	}
		
	/**
	 * Stays null until init runs, so encrypt and decrypt fail if they are called first.
	 */
	public KeyStore keyStore;
}
