// Stand-in for the Android Keystore, which Robolectric lacks: a JCA provider named
// "AndroidKeyStore" that keeps the app's secret keys in this process's memory. The tests and the
// start command install it; the app itself never does.
package stubs

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AndroidKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory stand-in for the Android Keystore") {
    init {
        // Only a key store and AES key generation are registered, and keys live in one in-memory
        // map for this process. The real Android Keystore keeps keys across app restarts and
        // outside the app's memory.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The creation date is the time of the query, not when the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** Generates the AES key that a KeyGenParameterSpec asks for and keeps it under its alias. */
    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            if (random != null) this.random = random
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialised" }
            val size = if (spec.keySize > 0) spec.keySize else 256
            // Only the alias and key size are read from the spec. Purposes, block modes and
            // padding are ignored, and the key's bytes can be read through getEncoded, unlike keys
            // from the real keystore.
            return SecretKeySpec(ByteArray(size / 8).also(random::nextBytes), "AES").also { keys[spec.keystoreAlias] = it }
        }
    }

    companion object {
        private val keys = HashMap<String, SecretKey>()

        /** Puts a fresh provider in place of any earlier one (each Robolectric sandbox has its own classes). */
        fun install() {
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
