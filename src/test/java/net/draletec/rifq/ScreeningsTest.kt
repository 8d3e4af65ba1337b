/*
 * Drives the screenings tab of MainActivity through Compose UI under Robolectric, answering
 * questionnaires by tapping options tagged with their score. It then checks the score and level on
 * screen and what RifqRepository holds afterwards. Before each test the terms are stored as
 * accepted, so the app opens past them. The helpers share one pattern: wait for a node, scroll the
 * scrollable list to it, then act. One test relaunches the activity to show that saved results are
 * listed again after a restart.
 */
package net.draletec.rifq

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.RifqRepository
import net.draletec.rifq.data.ScreeningType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreeningsTest {
    /**
     * Order 0 makes HostServices the outer rule, so it is in place before the compose rule starts
     * and ends after it.
     */
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * This is a getter, not a stored value, so each use builds a new RifqRepository on the
     * application context.
     */
    private val repository get() = RifqRepository(ApplicationProvider.getApplicationContext())

    /**
     * Saves a default AppData with only the terms flag set, so every launched activity starts past
     * that step.
     */
    @Before
    fun acceptTerms() = runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }

    /** Waits until the screen's list holds a node that [matcher] finds, scrolled into view. */
    private fun awaitListed(matcher: SemanticsMatcher) = compose.waitUntil(10_000) {
        // performScrollToNode throws while no node matches yet, and runCatching turns that into
        // false so waitUntil keeps polling, failing only after 10 000 ms.
        runCatching { compose.onNode(hasScrollAction()).performScrollToNode(matcher) }.isSuccess
    }

    /** Scrolls the screen's list to the first node that [matcher] finds, then clicks it. */
    private fun click(matcher: SemanticsMatcher) {
        // Waits for the list first, since onNode fails when nothing matches.
        compose.await(hasScrollAction())
        compose.onNode(hasScrollAction()).performScrollToNode(matcher)
        // Takes the first match, because onNode would fail if the matcher found more than one
        // node.
        compose.onAllNodes(matcher)[0].performClick()
        compose.waitForIdle()
    }

    private fun openScreeningsTab() {
        compose.await(hasText("الفحوصات"))
        // [0] keeps the click working when the tab's text is on more than one node.
        compose.onAllNodesWithText("الفحوصات")[0].performClick()
        compose.await(hasText("الفحوصات المتاحة"))
    }

    /** Starts [type] from the tab and answers each question with the option of that score. */
    private fun answer(type: ScreeningType, vararg scores: Int) {
        click(hasText(type.displayName))
        // Questions are numbered from 1, so score index 0 waits for screening_question_1 before
        // its option is tapped. Passing fewer scores than the questionnaire has items leaves the
        // rest unanswered, which the flag test relies on.
        scores.forEachIndexed { index, score ->
            compose.await(hasContentDescription("screening_question_${index + 1}"))
            click(hasTestTag("option_$score"))
        }
    }

    private fun assertResult(score: String, band: String) {
        // Waits for the result node so that the assert does not run before it is composed.
        compose.await(hasTestTag("screening_result_score_text"))
        compose.onNode(hasTestTag("screening_result_score_text")).assert(hasText(score))
        // The level heads the result card (ScreeningResultItems).
        awaitListed(hasText(band))
    }

    @Test
    fun eachQuestionnaireIsScoredSavedAndListedAfterARestart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openScreeningsTab()
            awaitListed(hasText("لا توجد نتائج"))
            // Eight answers of 1 and a ninth of 0 give 8 × 1 + 0 = 8 out of 27, and the ninth item
            // stays zero.
            answer(ScreeningType.PHQ9, 1, 1, 1, 1, 1, 1, 1, 1, 0)
            assertResult("الدرجة: 8 / 27", "أعراض خفيفة")
            // Starting again from the result returns to the list, whose count text must then show
            // one saved result.
            click(hasText("ابدأ"))
            awaitListed(hasText("1 نتيجة"))
            // Seven answers of 2 give 14 out of 21.
            answer(ScreeningType.GAD7, 2, 2, 2, 2, 2, 2, 2)
            assertResult("الدرجة: 14 / 21", "قلق متوسط")
            click(hasText("ابدأ"))
            awaitListed(hasText("2 نتيجة"))
            // Seven answers of 3 give 21 out of 28.
            answer(ScreeningType.OCD_INDICATORS, 3, 3, 3, 3, 3, 3, 3)
            assertResult("الدرجة: 21 / 28", "مؤشرات تستحق التقييم")
            click(hasText("ابدأ"))
            awaitListed(hasText("3 نتيجة"))
        }
        // Read after the scenario is closed, once every result has been written.
        val saved = runBlocking { repository.load() }.screenings
        // Newest first, so the last questionnaire taken heads the saved list.
        assertEquals(
            listOf(ScreeningType.OCD_INDICATORS to 21, ScreeningType.GAD7 to 14, ScreeningType.PHQ9 to 8),
            saved.map { it.type to it.score },
        )
        // No PHQ9 run here gave the ninth item a non-zero answer, and no result is flagged.
        assertEquals(listOf(false, false, false), saved.map { it.criticalFlag })
        ActivityScenario.launch(MainActivity::class.java).use {
            openScreeningsTab()
            awaitListed(hasText("3 نتيجة"))
            // performScrollToNode throws if no row holds the text, so this loop asserts that each
            // score is listed again after the relaunch.
            for (score in listOf(21, 14, 8)) {
                compose.onNode(hasScrollAction()).performScrollToNode(hasText("· النتيجة $score", substring = true))
            }
        }
    }

    @Test
    fun aNonZeroNinthPhq9AnswerIsFlaggedAndOffersCrisisOnlyOnceEveryItemIsAnswered() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openScreeningsTab()
            // Only eight answers are given, so question 9 is left open.
            answer(ScreeningType.PHQ9, 0, 0, 0, 0, 0, 0, 0, 0)
            // The ninth item is still unanswered: no result yet and nothing saved.
            compose.await(hasContentDescription("screening_question_9"))
            compose.onNode(hasTestTag("screening_result_score_text")).assertDoesNotExist()
            assertEquals(emptyList<Any>(), runBlocking { repository.load() }.screenings)

            // Answering 2 on the ninth item gives 0 × 8 + 2 = 2, the lowest band. Even so, the
            // result is flagged and shows the crisis text, call action and support button.
            click(hasTestTag("option_2"))
            assertResult("الدرجة: 2 / 27", "أعراض محدودة")
            awaitListed(hasText("إجابتك تتضمن أفكارًا متعلقة بالموت", substring = true))
            awaitListed(hasText("اتصال"))
            awaitListed(hasTestTag("screening_result_crisis_support_button"))
            click(hasText("ابدأ"))
            awaitListed(hasText("1 نتيجة"))
        }
        // single() also asserts that exactly one result was saved.
        val saved = runBlocking { repository.load() }.screenings.single()
        assertEquals(ScreeningType.PHQ9 to 2, saved.type to saved.score)
        assertEquals(true, saved.criticalFlag)
    }

    @Test
    fun aRetakeStartsFromNoAnswersAndEndingAFlaggedSessionSavesNothing() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openScreeningsTab()
            // Eight answers of 3 and a ninth of 0 give 24 out of 27.
            answer(ScreeningType.PHQ9, 3, 3, 3, 3, 3, 3, 3, 3, 0)
            assertResult("الدرجة: 24 / 27", "أعراض شديدة")
            click(hasText("إعادة الفحص"))
            // The first answers are gone: the retake scores only its own.
            for (index in 1..9) {
                compose.await(hasContentDescription("screening_question_$index"))
                click(hasTestTag(if (index == 9) "option_1" else "option_0"))
            }
            assertResult("الدرجة: 1 / 27", "أعراض محدودة")
            // Ending the session, instead of starting again, leaves the list empty and the store
            // without results.
            click(hasText("إنهاء الجلسة الحالية"))
            awaitListed(hasText("لا توجد نتائج"))
        }
        assertEquals(emptyList<Any>(), runBlocking { repository.load() }.screenings)
    }
}
