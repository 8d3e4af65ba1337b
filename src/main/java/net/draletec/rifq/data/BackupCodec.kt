package net.draletec.rifq.data

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * ملف النسخة الاحتياطية محمي بكلمة مرور: مفتاح PBKDF2 (HMAC-SHA256) وتشفير AES-GCM فوق
 * AppDataJson. الملف = الترويسة ثم الملح ثم IV ثم النص المشفّر.
 */
object BackupCodec {
    private val MAGIC = "RIFQ-BACKUP-1".toByteArray(Charsets.US_ASCII)
    private const val ITERATIONS = 120_000
    private const val SALT_SIZE = 16
    private const val IV_SIZE = 12

    fun encode(data: AppData, password: CharArray): ByteArray {
        val random = SecureRandom()
        val salt = ByteArray(SALT_SIZE).also(random::nextBytes)
        val iv = ByteArray(IV_SIZE).also(random::nextBytes)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(password, salt), GCMParameterSpec(128, iv))
        return MAGIC + salt + iv + cipher.doFinal(AppDataJson.encode(data))
    }

    /** Throws on a wrong password or a damaged file. */
    fun decode(payload: ByteArray, password: CharArray): AppData {
        val header = MAGIC.size + SALT_SIZE + IV_SIZE
        require(payload.size > header && payload.copyOf(MAGIC.size).contentEquals(MAGIC)) { "not a backup file" }
        val salt = payload.copyOfRange(MAGIC.size, MAGIC.size + SALT_SIZE)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key(password, salt), GCMParameterSpec(128, payload, MAGIC.size + SALT_SIZE, IV_SIZE))
        return AppDataJson.decode(cipher.doFinal(payload, header, payload.size - header))
    }

    private fun key(password: CharArray, salt: ByteArray) = SecretKeySpec(
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password, salt, ITERATIONS, 256)).encoded,
        "AES",
    )
}
