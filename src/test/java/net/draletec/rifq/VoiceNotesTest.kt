/*
 * Exercises the voice notes screen with MicrophoneShadow in place of the recorder, on a 411 × 1800
 * dp screen. It records takes of set lengths, chooses categories, plays, renames and deletes
 * notes, and covers the denied-permission path. It checks what ends up on disk: each note's entry
 * read straight from EncryptedLocalStore, its encrypted file under filesDir/voice, and a cache
 * with no files after recording and during playback. Robolectric's MediaPlayer shadow reports 2
 * 000 ms for every media file.
 */
package net.draletec.rifq

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.EncryptedLocalStore
import net.draletec.rifq.data.RifqRepository
import net.draletec.rifq.data.VoiceCategory
import net.draletec.rifq.data.VoiceNote
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.MicrophoneShadow

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp", shadows = [MicrophoneShadow::class])
class VoiceNotesTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Getters, so each use fetches the application and builds a new repository.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val repository get() = RifqRepository(app)

    // Read straight from the store: the repository's load() would sweep away a take's file that
    // is written but whose note is not saved yet.
    private fun notes(): List<VoiceNote> = EncryptedLocalStore(app).read().voiceNotes

    /**
     * Each note's encrypted file is named from its id under filesDir/voice.
     */
    private fun fileOf(note: VoiceNote) = File(app.filesDir, "voice/${note.id}.enc")

    private fun awaitText(text: String) = compose.awaitText(text, substring = true)

    private fun openVoiceNotes() {
        awaitText("رسالة صوتية")
        compose.onNodeWithText("رسالة صوتية").performClick()
        awaitText("بدء التسجيل")
    }

    /** Records a take of about [ms], tapping [category] meanwhile, and waits until it is listed as the [count]th note. */
    private fun record(ms: Long, count: Int, category: String? = null): ByteArray {
        compose.onNodeWithText("بدء التسجيل").performClick()
        awaitText("إيقاف التسجيل")
        // A category tapped here, mid-take, is the case the first test expects to be ignored.
        if (category != null) compose.onNodeWithText(category).performClick()
        // Sleeping on the test thread lets real time pass while recording, so ms sets the take's
        // length.
        Thread.sleep(ms)
        compose.onNodeWithText("إيقاف التسجيل").performClick()
        // Waits until the store holds count notes, so the take is saved before its bytes are
        // returned.
        compose.await { notes().size == count }
        // !! fails the test if MicrophoneShadow holds no recording.
        return MicrophoneShadow.lastRecording!!
    }

    @Test
    fun recordedNotesAreStoredEncryptedAndArePlayedRenamedAndDeleted() {
        // Grants the microphone up front, so recording starts without a request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // MediaInfo gives each file a 2 000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2_000, 0) }
        runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openVoiceNotes()
            awaitText("لم تسجّل شيئًا بعد")
            // A 1 200 ms take with no category chosen is stored as VENT and shown as 0:01.
            record(1_200, 1)
            // Chosen between takes, this category goes to the next take. The 2 200 ms take becomes
            // the FOR_HARD_TIMES note, 2 seconds long and shown as 0:02.
            compose.onNodeWithText(VoiceCategory.FOR_HARD_TIMES).performClick()
            // A category tapped while recording is not taken.
            val second = record(2_200, 2, VoiceCategory.GRATITUDE)

            val stored = notes()
            assertEquals(setOf(VoiceCategory.VENT, VoiceCategory.FOR_HARD_TIMES), stored.map { it.category }.toSet())
            val hardTimes = stored.single { it.category == VoiceCategory.FOR_HARD_TIMES }
            assertEquals(2, hardTimes.durationSeconds)
            // Each note is its own file, encrypted: not the recorded bytes, which it decrypts to.
            stored.forEach { assertTrue(fileOf(it).exists()) }
            // The file on disk differs from the bytes returned for the take, yet readVoice gives
            // those bytes back.
            assertFalse(fileOf(hardTimes).readBytes().contentEquals(second))
            assertArrayEquals(second, runBlocking { repository.readVoice(hardTimes.id) })
            // The plain takes were shredded from the cache.
            assertTrue(app.cacheDir.listFiles { f -> f.name.startsWith("rec-") }.isNullOrEmpty())
            awaitText("رسائلك لنفسك وقت الضيق")
            awaitText("0:01")
            awaitText("0:02")
        }

        ActivityScenario.launch(MainActivity::class.java).use {
            openVoiceNotes()
            val stored = notes()
            awaitText("رسائلك لنفسك وقت الضيق")
            assertEquals(2, compose.onAllNodesWithText(VoiceCategory.FOR_HARD_TIMES).fetchSemanticsNodes().size)

            // Played from memory: no plain copy is written for it.
            compose.onAllNodes(androidx.compose.ui.test.isSelectable())[0].performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(isSelected()).fetchSemanticsNodes().size == 1 }
            assertTrue(app.cacheDir.listFiles().orEmpty().none { it.isFile })
            compose.onAllNodes(isSelected())[0].performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(isSelected()).fetchSemanticsNodes().isEmpty() }

            compose.onAllNodesWithText("سمّها")[0].performClick()
            compose.onNodeWithText("عنوان قصير").performTextInput("رسالة الصباح")
            compose.onNodeWithText("حفظ").performClick()
            // The dialog counts as closed once its title field is gone. The store is then polled
            // for the new title.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("عنوان قصير").fetchSemanticsNodes().isEmpty() }
            compose.await { notes().count { it.title == "رسالة الصباح" } == 1 }
            awaitText("رسالة الصباح")

            // The first delete icon opens a confirmation whose button has the same text.
            compose.onAllNodesWithContentDescription("حذف")[0].performClick()
            compose.onNodeWithText("حذف").performClick()
            compose.await { notes().size == 1 }
            val left = notes().single()
            // The deleted note is the stored one whose id differs from the note left, and only its
            // file is removed.
            val deleted = stored.single { it.id != left.id }
            assertFalse(fileOf(deleted).exists())
            assertTrue(fileOf(left).exists())
            // The first note listed, the hard-times one, went with its section.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("رسائلك لنفسك وقت الضيق").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun withoutThePermissionRecordingAsksForItAndShowsHowToAllowIt() {
        runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openVoiceNotes()
            // Without a grant, tapping record requests the permission. waitForIdle lets the
            // request be made before the shadow is read.
            compose.onNodeWithText("بدء التسجيل").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val request = shadowOf(activity).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
                // Feeds a denial back through the activity's callback, using the recorded request
                // code.
                activity.onRequestPermissionsResult(
                    request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED),
                )
            }
            awaitText("التسجيل محتاج إذن الميكروفون")
            // No recording started and no note was stored.
            compose.onNodeWithText("إيقاف التسجيل").assertDoesNotExist()
            assertTrue(notes().isEmpty())
        }
    }
}
