/*
 * Tests RifqRepository against Robolectric's app context, with the in-memory keystore stub
 * installed before each test. The tests check four things. Saved data loads back through a new
 * instance, and the one file on disk shows neither a JSON key nor the Arabic text in readable
 * form. A password-protected export imports only with the same password and an intact payload.
 * Voice clips are separate files that load prunes and deleteAll clears.
 */
package net.draletec.rifq.data

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AndroidKeyStoreProvider

@RunWith(RobolectricTestRunner::class)
class RifqRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val data = AppData(
        acceptedAgeAndTerms = true,
        worries = listOf(WorryEntry(worry = "امتحان الغد")),
        voiceNotes = listOf(VoiceNote(title = "v", sizeBytes = 10)),
        settings = AppSettings(dialect = Dialect.MASRI),
    )

    /**
     * RifqRepository looks up an "AndroidKeyStore" provider, so it must be registered before any
     * repository is built.
     */
    @Before
    fun installKeyStore() = AndroidKeyStoreProvider.install()

    @Test
    fun savedDataLoadsBackAndIsEncryptedOnDisk() = runBlocking {
        val repository = RifqRepository(context)
        // With nothing saved yet, load gives a default AppData.
        assertEquals(AppData(), repository.load())
        repository.save(data)

        // A second instance reads the saved state back, which shows the data comes from disk and
        // not from the first instance's memory.
        assertEquals(data, RifqRepository(context).load())
        val stored = context.filesDir.listFiles()!!.single { it.isFile }.readBytes()
        // ISO_8859_1 maps each byte to one char, so a plain key name would be found in any byte
        // sequence. The UTF-8 check looks for the Arabic worry text.
        assertFalse(String(stored, Charsets.ISO_8859_1).contains("acceptedAgeAndTerms"))
        assertFalse(String(stored, Charsets.UTF_8).contains("امتحان"))
    }

    @Test
    fun backupComesBackWithTheRightPasswordOnly() = runBlocking {
        val repository = RifqRepository(context)
        val payload = repository.export(data, "secret-1".toCharArray())

        // The backup comes back without voice notes, so export leaves them out.
        assertEquals(data.copy(voiceNotes = emptyList()), repository.import(payload, "secret-1".toCharArray()))
        assertTrue(runCatching { repository.import(payload, "secret-2".toCharArray()) }.isFailure)
        // A payload one byte short must also fail to import.
        assertTrue(runCatching { repository.import(payload.copyOf(payload.size - 1), "secret-1".toCharArray()) }.isFailure)
    }

    @Test
    fun voiceNotesAreSeparateEncryptedFiles() = runBlocking {
        val repository = RifqRepository(context)
        val clip = ByteArray(2048) { (it % 7).toByte() }
        // write returns the clip's size on disk. Two equal clips must then account for exactly
        // twice that in voiceBytesOnDisk.
        val size = repository.voice.write("a", clip)
        repository.voice.write("b", clip)

        assertArrayEquals(clip, repository.readVoice("a"))
        assertEquals(2 * size, repository.voiceBytesOnDisk())
        // An unknown id gives null rather than throwing.
        assertNull(repository.readVoice("missing"))

        // After saving data that lists only note "b", load deletes recording "a" and keeps "b".
        repository.save(data.copy(voiceNotes = listOf(VoiceNote(id = "b"))))
        repository.load()
        assertNull(repository.readVoice("a"))
        assertArrayEquals(clip, repository.readVoice("b"))

        repository.deleteAll()
        assertEquals(0L, repository.voiceBytesOnDisk())
        assertEquals(AppData(), repository.load())
    }

    @Test
    fun shredRemovesThePlainRecording() {
        // A 600-byte file standing in for an unencrypted recording left in the cache directory.
        val temporary = File(context.cacheDir, "rec-1.m4a").apply { writeBytes(ByteArray(600) { 1 }) }
        VoiceStore.shred(temporary)
        assertFalse(temporary.exists())
    }
}
