package net.draletec.rifq

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.RifqRepository
import net.draletec.rifq.data.VoiceCategory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.MicrophoneShadow

/** The voice notes' category picker (SessionContent's last kind, SelectCategoryAction). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp", shadows = [MicrophoneShadow::class])
class VoiceNoteCategoryTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun awaitText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theCategoryCannotBeChangedWhileRecording() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val repository = RifqRepository(app)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("رسالة صوتية")
            compose.onNodeWithText("رسالة صوتية").performClick()
            awaitText("بدء التسجيل")
            compose.onNodeWithText(VoiceCategory.GRATITUDE).performClick()
            compose.onNodeWithText("بدء التسجيل").performClick()
            awaitText("إيقاف التسجيل")
            // Tapped while recording: the take keeps the category picked before.
            compose.onNodeWithText(VoiceCategory.FOR_HARD_TIMES).performClick()
            Thread.sleep(1_100)
            compose.onNodeWithText("إيقاف التسجيل").performClick()
            compose.waitUntil(10_000) {
                compose.waitForIdle()
                runBlocking { repository.load() }.voiceNotes.isNotEmpty()
            }
        }
        assertEquals(VoiceCategory.GRATITUDE, runBlocking { repository.load() }.voiceNotes.single().category)
    }
}
