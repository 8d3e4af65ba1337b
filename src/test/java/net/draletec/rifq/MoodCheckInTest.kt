/*
 * Checks the mood check-in flow and the journal tab that lists stored entries. checkIn walks the
 * real UI from the explore tab to a saved entry, then waits on the repository until the mood count
 * grows by one. Consecutive calls must therefore pass the running count. Tests either create data
 * that way or save AppData straight into RifqRepository, then relaunch MainActivity and assert
 * what the journal tab shows.
 */
package net.draletec.rifq

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.OcdCycleEntry
import net.draletec.rifq.data.RifqRepository
import net.draletec.rifq.data.ThoughtRecord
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

    /**
     * A getter, so each use builds a fresh RifqRepository on the application context and each load
     * reads the stored state anew.
     */
    private val repository get() = RifqRepository(ApplicationProvider.getApplicationContext())

    /**
     * Every test starts past the age-and-terms gate; MainActivityTest shows the app opens on that
     * gate until it is accepted.
     */
    @Before
    fun acceptTerms() = runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }

    /** The sleep slider (0 to 12 hours). */
    private val sleepSlider = SemanticsMatcher("sleep slider") {
        // Matched by the top of its range, 12, while the energy slider's range ends at 5, so each
        // matcher picks out a different slider.
        it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive == 12f
    }

    /** The energy slider (1 to 5). */
    private val energySlider = SemanticsMatcher("energy slider") {
        it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive == 5f
    }

    /** Opens check-in from the explore tab's mood row, as a person does. */
    private fun checkIn(face: String?, emotion: String, note: String, moodsBefore: Int, sleep: Float? = null, energy: Float? = null) {
        // moodsBefore must be the number of moods stored before this call. The wait below ends
        // only once one more is saved, so a wrong count makes it time out after ten seconds.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.await(hasText("استكشف"))
            compose.onNodeWithText("استكشف").performClick()
            compose.await(hasText("أدوات تفاعلية"))
            // Below the streak card once a mood is stored.
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("مزاجك اليوم"))
            compose.onNodeWithText("مزاجك اليوم").performClick()
            compose.await(hasText("اختر شعورك"))
            // A null face leaves the face the screen starts with selected.
            if (face != null) compose.onNodeWithText(face).performClick()
            compose.onNodeWithText(emotion).performScrollTo().performClick()
            if (sleep != null) {
                compose.onNode(hasScrollToIndexAction()).performScrollToNode(sleepSlider)
                // SetProgress hands the raw value to the slider. The first test sends 9 to the 1-5
                // energy slider and expects 5 to be stored.
                compose.onNode(sleepSlider).performSemanticsAction(SemanticsActions.SetProgress) { it(sleep) }
            }
            if (energy != null) {
                compose.onNode(hasScrollToIndexAction()).performScrollToNode(energySlider)
                compose.onNode(energySlider).performSemanticsAction(SemanticsActions.SetProgress) { it(energy) }
            }
            // The note field is found by its set-text action instead of a label; onNode needs
            // exactly one such node on screen.
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasSetTextAction())
            compose.onNode(hasSetTextAction()).performTextInput(note)
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("تسجيل الشعور"))
            compose.onNodeWithText("تسجيل الشعور").performClick()
            // Saved, then back on explore below it.
            compose.waitUntil(10_000) { runBlocking { repository.load() }.moods.size == moodsBefore + 1 }
            // The home tab label appearing marks the screen as closed after saving.
            compose.await(hasText("الرئيسية"))
        }
    }

    @Test
    fun twoCheckInsAreSavedAndListedNewestFirstWithTheTrendAfterARestart() {
        // No face chosen: the screen's preselected fourth face is saved.
        // Energy past the top of its 1-5 scale is kept at 5.
        checkIn(null, "امتنان", "يوم هادئ", 0, sleep = 8.5f, energy = 9f)
        // The second check-in a minute later (the clock is Robolectric's), sleep left at 7 hours.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        checkIn("😕", "قلق", "ضغط العمل", 1)

        val saved = runBlocking { repository.load() }
        // Newest first: the second check-in (😕, mood 2) comes before the first (preselected face,
        // mood 4).
        assertEquals(
            listOf(Triple(2, listOf("قلق"), "ضغط العمل"), Triple(4, listOf("امتنان"), "يوم هادئ")),
            saved.moods.map { Triple(it.mood, it.emotions, it.note) },
        )
        assertEquals(listOf(7.0, 8.5), saved.moods.map { it.sleepHours })
        // 3 is the energy stored for the second check-in, whose energy slider was never moved.
        assertEquals(listOf(3, 5), saved.moods.map { it.energy })
        // The check-ins count toward the streak shown on home.
        assertEquals(1, saved.streakDays())

        ActivityScenario.launch(MainActivity::class.java).use {
            compose.await(hasText("سجلّي"))
            compose.onNodeWithText("سجلّي").performClick()
            compose.await(hasText("اتجاه المزاج"))
            // The trend counts both stored entries.
            compose.onNodeWithText("آخر 2 تسجيل").assertExists()
            // The average shown is (2 + 4) / 2 = 3.0, out of five.
            compose.onNodeWithText("3.0 / ٥").assertExists()
            compose.onNodeWithText("سيظهر الرسم بعد أول تسجيل.").assertDoesNotExist()
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("يوم هادئ"))
            compose.onNodeWithText("امتنان").assertExists()
            compose.onNodeWithText("8.5 س نوم").assertExists()
            // Row nodes are sorted by their top edge, so the assert checks on-screen order: the
            // newest row is on top.
            val rows = compose.onAllNodes(hasText("من ٥", substring = true)).fetchSemanticsNodes()
                .sortedBy { it.boundsInRoot.top }.map { it.config[SemanticsProperties.Text].joinToString() }
            assertEquals(listOf("😕  مزاج 2 من ٥", "🙂  مزاج 4 من ٥"), rows)
        }
    }

    @Test
    fun theJournalListsStoredThoughtRecordsOcdCyclesAndExposureProgress() {
        // Seeded directly, so the journal shows these records without walking through the screens
        // that create them.
        runBlocking {
            repository.save(
                AppData(
                    acceptedAgeAndTerms = true,
                    thoughtRecords = listOf(ThoughtRecord(situation = "اجتماع", automaticThought = "سأفشل حتمًا", emotion = "قلق", intensityBefore = 80, intensityAfter = 40)),
                    ocdCycles = listOf(OcdCycleEntry(trigger = "مقبض الباب", intrusiveThought = "تلوث", anxietyLevel = 7, compulsion = "غسل", alternativeResponse = "")),
                    exposureSessions = listOf(
                        ExposureSession(stepId = "s", sudsStart = 50, sudsPeak = 70, sudsEnd = 30, durationSeconds = 600, ritualResisted = true),
                        ExposureSession(stepId = "s", sudsStart = 50, sudsPeak = 60, sudsEnd = 30, durationSeconds = 600, ritualResisted = false),
                    ),
                ),
            )
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.await(hasText("سجلّي"))
            compose.onNodeWithText("سجلّي").performClick()
            compose.await(hasText("اتجاه المزاج"))
            // The journal's single list. Each scroll below brings a section or row into
            // composition before it is asserted.
            val list = compose.onNode(hasScrollToIndexAction())
            // Resisted in one of two sessions; the drops from the peak are 40 and 30.
            list.performScrollToNode(hasText("قاومت الطقس في 1 من 2 جلسة"))
            // The average of the two drops is (40 + 30) / 2 = 35.0.
            compose.onNodeWithText("متوسط انخفاض القلق من الذروة حتى نهاية الجلسة: 35.0 درجة").assertExists()
            list.performScrollToNode(hasText("آخر سجلات الأفكار"))
            // The thought record's intensity goes from 80 before to 40 after.
            list.performScrollToNode(hasText("الشدة 80 ← 40"))
            compose.onNodeWithText("سأفشل حتمًا").assertExists()
            list.performScrollToNode(hasText("متابعة دائرة الوسواس"))
            // The empty alternativeResponse is shown as a placeholder line rather than left blank.
            list.performScrollToNode(hasText("الاستجابة البديلة: لم تُكتب"))
            compose.onNodeWithText("مقبض الباب").assertExists()
        }
    }
}
