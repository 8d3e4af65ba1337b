package net.draletec.rifq.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** يجمع تخزين البيانات والملاحظات الصوتية ونقل النسخ الاحتياطية في نقطة واحدة. */
class RifqRepository(context: Context) {
    /**
     * Stores the application context, so the repository never keeps an Activity alive.
     */
    private val application = context.applicationContext
    private val store = EncryptedLocalStore(application)
    val voice = VoiceStore(application)

    suspend fun load(): AppData = withContext(Dispatchers.IO) {
        val data = store.read()
        // يحذف ملفات الصوت التي لا يقابلها تسجيل في البيانات، ويتجاهل أي خطأ في ذلك.
        runCatching { voice.deleteOrphans(data.voiceNotes.map { it.id }.toSet()) }
        data
    }

    suspend fun save(data: AppData) {
        withContext(Dispatchers.IO) { store.write(data) }
    }

    suspend fun readVoice(id: String) = withContext(Dispatchers.IO) { voice.read(id) }

    suspend fun deleteVoice(id: String) = withContext(Dispatchers.IO) { voice.delete(id) }

    /** الحجم الكلي لملفات الصوت على القرص بالبايت. */
    suspend fun voiceBytesOnDisk(): Long = withContext(Dispatchers.IO) { voice.totalBytes() }

    /**
     * Decoding runs on the Default dispatcher because it is CPU work on an in-memory payload, not
     * disk access.
     */
    suspend fun `import`(payload: ByteArray, password: CharArray) = withContext(Dispatchers.Default) {
        BackupCodec.decode(payload, password)
    }

    /** الملاحظات الصوتية لا تُصدَّر؛ ما يُنسخ هو النص وحده. */
    suspend fun export(data: AppData, password: CharArray) = withContext(Dispatchers.Default) {
        // Voice notes are emptied on a copy, so the caller's data keeps its voice notes.
        BackupCodec.encode(data.copy(voiceNotes = emptyList()), password)
    }

    /** يمسح كل شيء: البيانات ثم ملفات الصوت. */
    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            // Data is deleted before voice files; if voice deletion fails, no record still points
            // to a missing file.
            store.deleteAll()
            voice.deleteAll()
        }
    }
}
