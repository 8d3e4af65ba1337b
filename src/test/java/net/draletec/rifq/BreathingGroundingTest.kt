/*
 * Drives the breathing and 5-4-3-2-1 grounding screens under Robolectric, launching MainActivity
 * after the stored data marks the terms as accepted. HostServices is rule order 0, so its keystore
 * and WorkManager setup runs before the compose rule and before any activity starts. Breathing
 * rounds are stepped by hand with the compose main clock, so each countdown second is checked at a
 * known moment. Grounding answers are typed step by step, the summary is checked, and then the
 * restart and the switch to breathing are checked.
 */
package net.draletec.rifq

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.screens2.senses
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.RifqRepository
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BreathingGroundingTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Lists compose their rows lazily, so the target may not exist yet; scrolling the scrollable
     * node to it first lets the click find it. onNode fails if more than one node on screen has a
     * scroll action.
     */
    private fun clickInList(text: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    @Before
    fun acceptTerms() = runBlocking {
        // Runs before each test so the app opens past its age-and-terms step; every other AppData
        // field is left at its default.
        RifqRepository(ApplicationProvider.getApplicationContext()).save(AppData(acceptedAgeAndTerms = true))
    }

    /** Starts [pattern] and follows one round of its [phases] (label, seconds) second by second. */
    private fun runPattern(pattern: String, vararg phases: Pair<String, Int>) {
        compose.onNodeWithText(pattern).performClick()
        compose.onNodeWithText("جاهز؟").assertExists()
        compose.onNodeWithText("ابدأ").performClick()
        // The half-second step places each later one-second check between second boundaries, so a
        // countdown digit is read while it is steady.
        compose.mainClock.advanceTimeBy(500)
        for ((label, seconds) in phases) {
            compose.onNodeWithText(label).assertExists()
            // Counts down from the phase length: a 4-second phase expects 4, 3, 2 and 1, moving
            // the clock 1000 ms after each.
            for (left in seconds downTo 1) {
                compose.onNodeWithText("$left").assertExists()
                compose.mainClock.advanceTimeBy(1000)
            }
        }
        // After the last phase the counter shows one finished round and the first phase label is
        // showing again; stopping must bring back the ready label.
        compose.onNodeWithText("أكملت 1 دورة").assertExists()
        compose.onNodeWithText(phases.first().first).assertExists()
        compose.onNodeWithText("إيقاف").performClick()
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("جاهز؟").assertExists()
    }

    @Test
    fun eachBreathingPatternRunsItsPhasesWithTheCountdown() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("الرئيسية")
            clickInList("تهدئة القلق")
            compose.awaitText("تنفّس بهدوء")
            // From here the clock moves only when runPattern advances it, which the
            // second-by-second countdown checks depend on.
            compose.mainClock.autoAdvance = false
            // Each call starts from the ready state the previous call left, so the four patterns
            // run one after another on the same screen.
            runPattern("تنفس هادئ", "خد شهيق" to 4, "ازفر ببطء" to 6)
            runPattern("تنفس مربع", "خد شهيق" to 4, "احبس" to 4, "ازفر" to 4, "احبس" to 4)
            runPattern("٤-٧-٨ للنوم", "خد شهيق" to 4, "احبس" to 7, "ازفر بالكامل" to 8)
            runPattern("زفير مطوّل", "شهيق قصير" to 2, "شهيق قصير كمان" to 1, "ازفر طويل" to 7)
        }
    }

    @Test
    fun groundingGoesThroughItsStepsToTheEndAndOffersBreathing() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("الرئيسية")
            clickInList("رجوع للحظة")
            compose.awaitText("الرجوع للحظة ٥-٤-٣-٢-١")
            // The empty second answer skips typing, leaving that step blank; withIndex pairs each
            // answer with the prompt awaited from senses at the same index.
            val answers = listOf("الشباك", "", "صوت المروحة", "قهوة", "مية")
            for ((index, answer) in answers.withIndex()) {
                compose.awaitText(senses[index].prompt)
                if (answer.isNotEmpty()) {
                    compose.onNodeWithText("اكتبها أو قولها بصوت هادي (اختياري)").performTextInput(answer)
                }
                clickInList("التالي")
            }
            compose.awaitText("انتهى التمرين")
            compose.onNodeWithText("5 تشوفها: الشباك").assertExists()
            compose.onNodeWithText("3 تسمعها: صوت المروحة").assertExists()
            // The blank answer of the second step is not recorded.
            compose.onNode(hasText("تلمسها", substring = true)).assertDoesNotExist()
            // Starting again clears the answers and returns to the first step.
            clickInList("أعيد التمرين")
            compose.awaitText(senses[0].prompt)
            // Steps through every prompt without typing, so the summary after the restart holds no
            // answers.
            repeat(senses.size) { clickInList("التالي") }
            compose.awaitText("انتهى التمرين")
            compose.onNodeWithText("5 تشوفها: الشباك").assertDoesNotExist()
            // Offering breathing from the summary leads to the breathing screen in its ready
            // state.
            clickInList("تمرين تنفس كمان")
            compose.awaitText("تنفّس بهدوء")
            compose.onNodeWithText("جاهز؟").assertExists()
        }
    }
}
