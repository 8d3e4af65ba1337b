/*
 * Turns a PIN into a salted PBKDF2-HMAC-SHA256 digest and later checks a PIN against the stored
 * pair. hash draws a fresh 16-byte salt on each call, so the same PIN yields a different pair
 * every time. verify must receive that exact salt and hash, both as Base64 without line breaks.
 */
package net.draletec.rifq.data

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * ترميز الرمز: PBKDF2 (HMAC-SHA256) بملح عشوائي.
 *
 * التخزين: (salt, hash) بصيغة Base64. التحقق بمقارنة زمنية ثابتة.
 */
object PinCodec {
    /**
     * hash and verify both use these values through derive, so changing them makes previously
     * stored digests stop matching.
     */
    private const val ITERATIONS = 120_000
    private const val KEY_LENGTH = 256
    private const val SALT_SIZE = 16
    const val MIN_LENGTH = 4
    const val MAX_LENGTH = 12

    data class Hashed(val salt: String, val hash: String)

    fun hash(pin: CharArray): Hashed {
        require(pin.size >= MIN_LENGTH) { "الرمز قصير جدًا" }
        val salt = ByteArray(SALT_SIZE).also { SecureRandom().nextBytes(it) }
        return Hashed(encode(salt), encode(derive(pin, salt)))
    }

    /**
     * Any Base64 decoding or key-derivation exception yields false rather than propagating.
     */
    fun verify(pin: CharArray, salt: String, hash: String): Boolean =
        runCatching {
            val expected = decode(hash)
            val actual = derive(pin, decode(salt))
            MessageDigest.isEqual(expected, actual)
        }.getOrDefault(false)

    private fun derive(pin: CharArray, salt: ByteArray): ByteArray {
        val spec = PBEKeySpec(pin, salt, ITERATIONS, KEY_LENGTH)
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(spec).encoded
    }

    private fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun decode(encoded: String): ByteArray =
        Base64.decode(encoded, Base64.NO_WRAP)
}
