/*
 * Gives host-run tests a key store provider named AndroidKeyStore, backed by one static concurrent
 * map from alias to key. install registers a provider that maps the KeyStore service and the AES
 * KeyGenerator service to this class and to its nested Aes, so KeyStore.getInstance and
 * KeyGenerator.getInstance with that name reach these engines. Keys made by Aes go into the same
 * map the store reads, so a key generated under an alias is then found by getKey, containsAlias
 * and aliases. Entries last for the JVM's life unless deleted, and store and load neither write
 * nor read anything.
 */
package cn.fenrator.dcb;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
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

/** The host's part of a phone's platform key store ("AndroidKeyStore"), which Robolectric lacks: keys in memory. */
public final class HostKeyStore extends KeyStoreSpi {
    /**
     * Static, so every store instance and every Aes generator see the same entries; the concurrent
     * map allows generation and lookup from different threads.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    /** Registers the "AndroidKeyStore" provider once per JVM, as the platform does at process start. */
    public static void install() {
        // Returns early when a provider of that name is already registered, so repeated calls in
        // one JVM register it only once.
        if (Security.getProvider("AndroidKeyStore") != null) return;
        Provider p = new Provider("AndroidKeyStore", "1.0", "host key store") {
        };
        // Provider property keys take the form service-type.algorithm with the engine's class name
        // as value; the JCA creates that class reflectively, which needs a public no-argument
        // constructor.
        p.put("KeyStore.AndroidKeyStore", HostKeyStore.class.getName());
        p.put("KeyGenerator.AES", Aes.class.getName());
        Security.addProvider(p);
    }

    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    /**
     * No creation time is kept, so an existing alias reports the moment of the call.
     */
    @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
    /**
     * Only Key objects can be stored; raw encoded keys and certificate entries are rejected with
     * KeyStoreException.
     */
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException { throw new KeyStoreException("not supported"); }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException { throw new KeyStoreException("not supported"); }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    /**
     * Both do nothing: KeyStore still requires load before use, and calling it here leaves the map
     * unchanged.
     */
    @Override public void engineStore(OutputStream stream, char[] password) { }
    @Override public void engineLoad(InputStream stream, char[] password) { }

    /** The store's AES key generator: a new key kept under the spec's alias (the user-authentication terms are the phone's part). */
    public static final class Aes extends KeyGeneratorSpi {
        /**
         * Set only by the spec-taking init; the other two inits leave it as it was, and generating
         * with no alias set fails because the concurrent map rejects a null key.
         */
        private String alias;

        @Override protected void engineInit(SecureRandom random) { }
        /**
         * Any spec other than KeyGenParameterSpec fails here with ClassCastException.
         */
        @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) { alias = ((KeyGenParameterSpec) spec).getKeystoreAlias(); }
        @Override protected void engineInit(int keysize, SecureRandom random) { }

        @Override protected SecretKey engineGenerateKey() {
            // Thirty-two random bytes always make a 256-bit AES key, whatever size was requested.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Replaces any earlier key stored under the same alias.
            KEYS.put(alias, key);
            return key;
        }
    }
}
