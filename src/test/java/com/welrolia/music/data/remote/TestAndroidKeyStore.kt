/*
 * Registers a JCA provider named "AndroidKeyStore" that maps the KeyStore and EC KeyPairGenerator
 * services to nested classes sharing one in-memory alias map. Generator creates a real P-256 pair
 * under the spec's alias, and Store reads it back as the private key plus a certificate wrapping
 * the public key. `install` must run before code asks for these services by provider name.
 */
package com.welrolia.music.data.remote

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.StrongBoxUnavailableException
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration

/**
 * Test-only stand-in for the Android Keystore, which Robolectric lacks: an in-memory "AndroidKeyStore"
 * provider whose EC generator makes real P-256 keys (java.security), so signatures are computed for real.
 * Like a device without a secure element, it refuses StrongBox-backed specs.
 */
class TestAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "test stand-in for the Android Keystore") {
    init {
        // The provider creates these classes reflectively by name, so each needs a public
        // no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyPairGenerator.EC", Generator::class.java.name)
    }

    /** The certificate the keystore returns for a generated key: it only carries the public key. */
    class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        /**
         * Returns the raw public key encoding, not a real certificate encoding.
         */
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = throw UnsupportedOperationException()
        override fun verify(key: PublicKey, sigProvider: String) = throw UnsupportedOperationException()
        override fun toString() = "PublicKeyCertificate($key)"
        override fun getPublicKey(): PublicKey = key
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored. An unknown alias yields null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.private
        override fun engineGetCertificateChain(alias: String) = engineGetCertificate(alias)?.let { arrayOf(it) }
        /**
         * Wraps the stored public key in a new certificate object on each call.
         */
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.let { PublicKeyCertificate(it.public) }
        /**
         * Reports the time of the call, not when the key was made.
         */
        override fun engineGetCreationDate(alias: String) = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        /**
         * Deleting is supported. Every setter throws, so Generator is the only way entries are
         * added.
         */
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        /**
         * Copies the keys first, so the enumeration is unaffected by later changes.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in entries
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = alias in entries
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Load and store do nothing. Entries live only in the companion map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * Any spec that is not a KeyGenParameterSpec fails the cast here.
         */
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun generateKeyPair(): KeyPair {
            // Generating before `initialize` fails with IllegalStateException.
            val spec = checkNotNull(spec)
            if (spec.isStrongBoxBacked) throw StrongBoxUnavailableException()
            val gen = KeyPairGenerator.getInstance("EC")
            // The curve comes from the spec's algorithm parameters, which must be an
            // ECGenParameterSpec.
            gen.initialize(spec.algorithmParameterSpec as ECGenParameterSpec)
            // Generating again under the same alias replaces the earlier pair.
            return gen.generateKeyPair().also { entries[spec.keystoreAlias] = it }
        }
    }

    companion object {
        /**
         * Shared by every Store and Generator instance, and kept for the life of the class.
         */
        private val entries = mutableMapOf<String, KeyPair>()

        fun install() {
            // The name check keeps repeated calls from registering a second provider. If another
            // provider already uses the name, this one is not added.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestAndroidKeyStore())
        }
    }
}
