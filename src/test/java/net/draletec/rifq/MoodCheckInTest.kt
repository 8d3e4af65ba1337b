package net.draletec.rifq

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.RifqRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoodCheckInTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val repository get() = RifqRepository(ApplicationProvider.getApplicationContext())

    @Before
    fun acceptTerms() = runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }

    private fun await(matcher: SemanticsMatcher) = compose.waitUntil(10_000) {
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Starts the app on check-in through the navigation library's explicit deep link (the graph's
     * id, then the route's), as a PendingIntent from NavDeepLinkBuilder opens it: home stays below.
     */
    private fun launchCheckIn() = ActivityScenario.launch<MainActivity>(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(NavController.KEY_DEEP_LINK_IDS, intArrayOf(0, "android-app://androidx.navigation/check-in".hashCode())),
    )

    private fun checkIn(face: String?, emotion: String, note: String, moodsBefore: Int) {
        launchCheckIn().use {
            await(hasText("اختر شعورك"))
            if (face != null) compose.onNodeWithText(face).performClick()
            compose.onNodeWithText(emotion).performScrollTo().performClick()
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasSetTextAction())
            compose.onNode(hasSetTextAction()).performTextInput(note)
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("تسجيل الشعور"))
            compose.onNodeWithText("تسجيل الشعور").performClick()
            // Saved, then back on home below it.
            compose.waitUntil(10_000) { runBlocking { repository.load() }.moods.size == moodsBefore + 1 }
            await(hasText("الرئيسية"))
        }
    }

    @Test
    fun twoCheckInsAreSavedAndListedNewestFirstWithTheTrendAfterARestart() {
        // No face chosen: the screen's preselected fourth face is saved.
        checkIn(null, "امتنان", "يوم هادئ", 0)
        // The second check-in a minute later (the clock is Robolectric's).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        checkIn("😕", "قلق", "ضغط العمل", 1)

        val saved = runBlocking { repository.load() }
        assertEquals(
            listOf(Triple(2, listOf("قلق"), "ضغط العمل"), Triple(4, listOf("امتنان"), "يوم هادئ")),
            saved.moods.map { Triple(it.mood, it.emotions, it.note) },
        )
        // The check-ins count toward the streak shown on home.
        assertEquals(1, saved.streakDays())

        ActivityScenario.launch(MainActivity::class.java).use {
            await(hasText("سجلّي"))
            compose.onNodeWithText("سجلّي").performClick()
            await(hasText("اتجاه المزاج"))
            compose.onNodeWithText("آخر 2 تسجيل").assertExists()
            compose.onNodeWithText("3.0 / ٥").assertExists()
            compose.onNodeWithText("سيظهر الرسم بعد أول تسجيل.").assertDoesNotExist()
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("يوم هادئ"))
            compose.onNodeWithText("امتنان").assertExists()
            val rows = compose.onAllNodes(hasText("من ٥", substring = true)).fetchSemanticsNodes()
                .sortedBy { it.boundsInRoot.top }.map { it.config[SemanticsProperties.Text].joinToString() }
            assertEquals(listOf("😕  مزاج 2 من ٥", "🙂  مزاج 4 من ٥"), rows)
        }
    }
}
