package net.draletec.rifq.data

import android.content.Context
import java.io.File

/**
 * كل ملاحظة صوتية ملف مشفّر مستقل بمفتاح الجهاز، وتُقرأ إلى الذاكرة فقط دون نسخة مكشوفة.
 */
class VoiceStore(context: Context) {
    private val directory = File(context.filesDir, "voice")

    private fun fileOf(id: String) = File(directory, "$id.enc")

    /** Encrypts and stores the clip; returns its size on disk. */
    fun write(id: String, bytes: ByteArray): Long {
        val file = fileOf(id)
        writeAtomically(file, DeviceKey.encrypt(bytes))
        return file.length()
    }

    /** The clip decrypted in memory, or null when it is missing or unreadable. */
    fun read(id: String): ByteArray? =
        fileOf(id).takeIf { it.exists() }?.let { runCatching { DeviceKey.decrypt(it.readBytes()) }.getOrNull() }

    fun delete(id: String) {
        fileOf(id).delete()
    }

    /** Deletes every stored clip whose id is not in [keep]. */
    fun deleteOrphans(keep: Set<String>) {
        directory.listFiles()?.filter { it.name.removeSuffix(".enc") !in keep }?.forEach { it.delete() }
    }

    fun totalBytes(): Long = directory.listFiles()?.sumOf { it.length() } ?: 0L

    fun deleteAll() {
        directory.deleteRecursively()
    }

    companion object {
        /** Overwrites a plain temporary recording with zeros, then deletes it. */
        fun shred(file: File) {
            runCatching {
                if (file.exists()) file.writeBytes(ByteArray(file.length().toInt()))
            }
            file.delete()
        }
    }
}
