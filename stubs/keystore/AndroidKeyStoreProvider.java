// Stand-in for the device's AndroidKeyStore, which Robolectric lacks: a provider named
// "AndroidKeyStore" with a KeyStore that keeps its keys in memory and an AES KeyGenerator that
// takes a KeyGenParameterSpec and stores the key under its alias. The test setup registers it,
// as the device would have it.
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    /**
     * Keys live only in this static map, so they are gone when the process ends, while
     * AndroidKeyStore keeps them across restarts.
     */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "Keys kept in memory");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static final class Store extends KeyStoreSpi {
        public Key engineGetKey(final String alias, final char[] password) {
            return KEYS.get(alias);
        }

        public Certificate[] engineGetCertificateChain(final String alias) {
            return null;
        }

        public Certificate engineGetCertificate(final String alias) {
            return null;
        }

        /**
         * This gives null even for a stored key, while AndroidKeyStore gives the entry's creation
         * date.
         */
        public Date engineGetCreationDate(final String alias) {
            return null;
        }

        public void engineSetKeyEntry(final String alias, final Key key, final char[] password, final Certificate[] chain) {
            KEYS.put(alias, key);
        }

        public void engineSetKeyEntry(final String alias, final byte[] key, final Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        public void engineSetCertificateEntry(final String alias, final Certificate cert) {
            throw new UnsupportedOperationException();
        }

        public void engineDeleteEntry(final String alias) {
            KEYS.remove(alias);
        }

        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        public boolean engineContainsAlias(final String alias) {
            return KEYS.containsKey(alias);
        }

        public int engineSize() {
            return KEYS.size();
        }

        public boolean engineIsKeyEntry(final String alias) {
            return KEYS.containsKey(alias);
        }

        public boolean engineIsCertificateEntry(final String alias) {
            return false;
        }

        public String engineGetCertificateAlias(final Certificate cert) {
            return null;
        }

        public void engineStore(final OutputStream stream, final char[] password) {
        }

        public void engineLoad(final InputStream stream, final char[] password) {
        }
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        protected void engineInit(final SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec is needed");
        }

        protected void engineInit(final AlgorithmParameterSpec params, final SecureRandom random) {
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        protected void engineInit(final int keysize, final SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec is needed");
        }

        /**
         * This always makes a 32-byte key, whatever size the spec names, and the key hands out its
         * raw bytes. AndroidKeyStore honours the spec's size, and its keys return null from
         * getEncoded.
         */
        protected SecretKey engineGenerateKey() {
            final byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            final SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }
}
