/*
 * Exercises the exposure ladder and the OCD cycle log through MainActivity. The tests add and
 * delete ladder steps, record a session's start, peak and end anxiety, and cap how many sessions
 * are listed. They also refuse blank step titles and save an OCD cycle that is kept after a
 * restart. The helpers wait before acting because screens compose asynchronously: scrollTo retries
 * until the list holds the text, and slide expects a single slider on screen. Assertions compare
 * what is shown with what RifqRepository loads, so each test checks both the UI and the store.
 */
package net.draletec.rifq

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.screens2.MoodScreen
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.RifqRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OcdAndExposureTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * A getter, so stored() builds a new repository on each call and reads the saved AppData at
     * that moment.
     */
    private val repository get() = RifqRepository(ApplicationProvider.getApplicationContext())
    private fun stored() = runBlocking { repository.load() }

    @Before
    fun acceptTerms() = runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }

    /**
     * Substring matching lets a label be found inside longer text.
     */
    private fun awaitText(text: String) = compose.awaitText(text, substring = true)

    /** Opens a home tile; the home list scrolls to it first. */
    private fun openFromHome(tile: String) {
        awaitText("الرئيسية")
        scrollTo(tile)
        compose.onNodeWithText(tile).performClick()
    }

    /** Scrolls the screen's list to the node with [text] in it, once the list holds it. */
    private fun scrollTo(text: String) {
        // First waits for any scrollable node, since onNode fails while no list is composed yet.
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        // Then retries the scroll for up to ten seconds until the list holds a node with the text.
        // A failed attempt caught by runCatching just means trying again.
        compose.waitUntil(10_000) { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true)) }.isSuccess }
    }

    /** Sets the one slider on screen to [value]. */
    private fun slide(value: Float) {
        // onNode needs exactly one match, so this fails if the screen shows no slider or more than
        // one.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(value) }
    }

    private fun addStep(title: String) {
        compose.onNodeWithText("أضف درجة إلى السلّم").performClick()
        compose.onNodeWithText("الموقف").performTextInput(title)
        compose.onNodeWithText("إضافة").performClick()
        // Waits until the new step is in the list before the next action.
        scrollTo(title)
    }

    @Test
    fun aSessionOnALadderStepIsSavedShownWithItsDropAndGoesWithItsStep() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromHome("سلّم التعرض ERP")
            addStep("لمس مقبض الباب")
            addStep("ركوب المصعد")
            scrollTo("لمس مقبض الباب")
            // Index 0 is the first step's start button; the stored session's stepTitle below
            // confirms which step it belongs to.
            compose.onAllNodesWithText("ابدأ جلسة")[0].performClick()

            awaitText("درجة القلق الآن قبل البدء")
            // The three slider values 7, 9 and 3 become sudsStart, sudsPeak and sudsEnd, as read
            // back from the store below.
            slide(7f)
            compose.onNodeWithText("ابدأ الجلسة").performClick()
            awaitText("أعلى قيمة سُجّلت")
            slide(9f)
            scrollTo("أنهيت الجلسة")
            compose.onNodeWithText("أنهيت الجلسة").performClick()
            awaitText("بعد الجلسة")
            slide(3f)
            scrollTo("حفظ الجلسة")
            compose.onNodeWithText("حفظ الجلسة").performClick()

            // Back on the ladder: the step counts the session with its peak, and the session row
            // shows where anxiety started and where it ended.
            scrollTo("1 جلسة · آخر ذروة 9")
            scrollTo("بدأ 7 · انتهى 3")
            // single() also checks that exactly one session was stored.
            val session = stored().exposureSessions.single()
            assertEquals(listOf(7, 9, 3), listOf(session.sudsStart, session.sudsPeak, session.sudsEnd))
            assertEquals("لمس مقبض الباب", session.stepTitle)

            // Deleting the step asks first, then takes its sessions with it.
            scrollTo("لمس مقبض الباب")
            compose.onAllNodesWithText("حذف")[0].performClick()
            compose.onNodeWithText("حذف هذه الدرجة؟").assertExists()
            // The confirm button has the same text as the row's delete button, so it is picked as
            // the one inside the dialog.
            compose.onNode(hasText("حذف") and hasAnyAncestor(isDialog())).performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("لمس مقبض الباب", substring = true).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("بدأ 7", substring = true).assertDoesNotExist()
            compose.onNodeWithText("ركوب المصعد").assertExists()
            // Polled rather than read once, so the check does not depend on the store being
            // written by the time the screen updates.
            compose.waitUntil(10_000) { stored().exposureSteps.size == 1 }
            assertEquals(emptyList<Any>(), stored().exposureSessions)
        }
    }

    @Test
    fun theLadderListsOnlyTheEightLatestSessions() {
        val step = ExposureStep(title = "لمس مقبض الباب")
        // Stored newest first: the session with 8 is the oldest of nine.
        val sessions = (0..8).map { ExposureSession(stepId = step.id, sudsStart = it, sudsPeak = it, sudsEnd = it, durationSeconds = 60, ritualResisted = true) }
        runBlocking { repository.save(AppData(acceptedAgeAndTerms = true, exposureSteps = listOf(step), exposureSessions = sessions)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromHome("سلّم التعرض ERP")
            // The step's count covers all nine stored sessions, though fewer rows are listed.
            scrollTo("9 جلسة")
            // The row for 7 is the eighth newest, the last one listed.
            scrollTo("بدأ 7 · انتهى 7")
            // A single attempt, not the retrying scrollTo. The ninth row, for 8, must be absent,
            // so the scroll is expected to fail.
            val oldest = runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("بدأ 8 ·", substring = true)) }
            assertTrue(oldest.isFailure)
        }
    }

    @Test
    fun aStepWithAnEmptyTitleIsRefused() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromHome("سلّم التعرض ERP")
            compose.onNodeWithText("أضف درجة إلى السلّم").performClick()
            // Add starts disabled while the title is empty.
            compose.onNodeWithText("إضافة").assertIsNotEnabled()
            compose.onNodeWithText("الموقف").performTextInput("   ")
            // A title of only spaces keeps it disabled.
            compose.onNodeWithText("إضافة").assertIsNotEnabled()
        }
        // Read after the activity has closed, so this checks that the refused attempt stored
        // nothing.
        assertEquals(emptyList<Any>(), stored().exposureSteps)
    }

    @Test
    fun anOcdCycleIsLoggedFromTheHubAndKeptAfterARestart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromHome("مسار فهم الوسواس")
            awaitText("فهم الوسواس القهري")
            scrollTo("سجّل دائرة الوسواس")
            compose.onNodeWithText("سجّل دائرة الوسواس").performClick()
            awaitText("سجل دائرة الوسواس")
            // The questions are numbered ١ to ٥.
            compose.onNodeWithText("١.", substring = true).performTextInput("لمست مقبض الباب")
            compose.onNodeWithText("٢.", substring = true).performTextInput("سأمرض")
            // The one slider on this screen sets anxietyLevel; the value 8 is read back from the
            // store below.
            slide(8f)
            // Without the compulsion the record cannot be saved.
            scrollTo("حفظ السجل")
            compose.onNodeWithText("حفظ السجل").assertIsNotEnabled()
            scrollTo("٤.")
            compose.onNodeWithText("٤.", substring = true).performTextInput("غسلت يدي مرتين")
            scrollTo("حفظ السجل")
            // Checking it is enabled before the click shows that filling the compulsion answer is
            // what enabled it.
            compose.onNodeWithText("حفظ السجل").assertIsEnabled().performClick()
            // Saving returns to the hub, which also leads to the exposure ladder.
            awaitText("فهم الوسواس القهري")
            compose.waitUntil(10_000) { stored().ocdCycles.isNotEmpty() }
            scrollTo("سلّم التعرض ERP")
            compose.onNodeWithText("سلّم التعرض ERP").performClick()
            awaitText("أضف درجة إلى السلّم")
        }
        // A fresh launch after the first activity has closed; the cycle is then read back from the
        // store.
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitText("الرئيسية")
        }
        val data = stored()
        val cycle = data.ocdCycles.single()
        // The alternative response was never filled in, so it is stored as an empty string.
        assertEquals(listOf("لمست مقبض الباب", "سأمرض", "غسلت يدي مرتين", ""), listOf(cycle.trigger, cycle.intrusiveThought, cycle.compulsion, cycle.alternativeResponse))
        assertEquals(8, cycle.anxietyLevel)
        // The log (the journal tab) lists it from the stored data, below the stat tiles.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { MoodScreen(data) }
        scrollTo("لمست مقبض الباب")
        // The anxietyLevel of 8 is shown out of ten.
        compose.onNodeWithText("مستوى القلق 8/١٠").assertExists()
        compose.onNodeWithText("الاستجابة البديلة: لم تُكتب").assertExists()
    }
}
