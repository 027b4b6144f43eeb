package app.callbacks;

import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

public final class KeystoreCipher {
	
	public final void init(final SharedPreferences sharedPref) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
		keyStore = KeyStore.getInstance("AndroidKeyStore");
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

		// The IV is kept in the preferences
		String iv00 = sharedPref.getString("iv00", null);
		if (iv00 == null) {
			// No stored IV yet, so create and save one
			final SecureRandom sr = new SecureRandom();
			sr.nextBytes(iv);
			sharedPref.edit().putString("iv00", Base64.encodeToString(iv, Base64.DEFAULT)).commit();
		} else {
			// Otherwise reuse the stored IV
			iv = Base64.decode(iv00, Base64.DEFAULT);
		}
	}
	public byte [] iv = new byte [12];

	public final String encrypt(final String userid) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		String areturn = null;
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		GCMParameterSpec spec = new GCMParameterSpec(128, iv);
		cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey("ionamind", null), spec);
		byte [] plaintext = userid.getBytes();
		byte [] ciphertext = cipher.doFinal(plaintext);
		String base64 = Base64.encodeToString(ciphertext, Base64.DEFAULT);
		areturn = base64;
		return areturn;
	}
	
	public final String decrypt(final String uidStr) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		String rawId = null;
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		final GCMParameterSpec spec = new GCMParameterSpec(128, iv);
		cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey("ionamind", null), spec);
		byte [] ciphertext = Base64.decode(uidStr, Base64.DEFAULT);
		byte [] plaintext = cipher.doFinal(ciphertext);
		String base64 = new String(plaintext);
		rawId = base64;
		return rawId;
	}
		
	public KeyStore keyStore;
}
