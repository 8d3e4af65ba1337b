/*
 * Covers three tools reached from the home screen: a multi-step thought record, a small-activities
 * list and a worry list. Each test stores acceptance of the terms, launches MainActivity, fills
 * the forms step by step through Compose semantics and polls RifqRepository until the change is
 * stored. It then relaunches to check that the saved item is listed, and deletes it. The helpers
 * share one path: node() waits for idle, scrolls when the text is not yet composed or not
 * displayed, waits for the text and returns its node. click() and openFromHome() build on node().
 */
package net.draletec.rifq

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.ActivityCategory
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.CognitiveDistortions
import net.draletec.rifq.data.RifqRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThoughtsActivitiesWorriesTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Built once per test instance on first use, unlike the getters in the other tests, which
     * build a new repository on each access.
     */
    private val repository by lazy { RifqRepository(ApplicationProvider.getApplicationContext()) }

    private fun stored() = runBlocking { repository.load() }

    /**
     * Matches text as a substring, so labels with extra text around them still match.
     */
    private fun awaitText(text: String) = compose.awaitText(text, substring = true)

    /**
     * Polls the store, not the screen, for up to 10 000 ms until check holds on a fresh load.
     */
    private fun awaitStored(check: (AppData) -> Boolean) = compose.waitUntil(10_000) { check(stored()) }

    /**
     * [0] picks the first scrollable container, since onNode would fail if the screen had more
     * than one.
     */
    private fun scrollTo(text: String) =
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(text, substring = true))

    /** The node showing [text], scrolled into view first where the list has not brought it there. */
    private fun node(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        // Settles pending recompositions so the check below sees the current screen.
        compose.waitForIdle()
        val composed = compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()
        // Scrolls only when the text has no node yet or its node is off screen. Because of
        // short-circuiting, isDisplayed is called only when a node exists.
        if (!composed || !compose.onNodeWithText(text, substring = substring).isDisplayed()) scrollTo(text)
        awaitText(text)
        return compose.onNodeWithText(text, substring = substring)
    }

    private fun click(text: String, substring: Boolean = false) {
        node(text, substring).performClick()
    }

    /** Starts the app past the terms and opens the tool behind the home tile [tile]. */
    private fun openFromHome(tile: String) {
        // Waits for the home text so the tile click comes after the terms are passed.
        awaitText("الرئيسية")
        click(tile, substring = true)
    }

    private fun launch() = ActivityScenario.launch(MainActivity::class.java)

    private fun acceptedTerms() = runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }

    @Test
    fun aThoughtRecordWithTwoDistortionsIsSavedListedKeptAndDeleted() {
        acceptedTerms()
        // The first and third distortions in the catalogue. The saved record must keep them in the
        // order they were tapped.
        val (first, second) = CognitiveDistortions.INSTANCE.all.let { it[0] to it[2] }
        launch().use {
            openFromHome("وازن فكرتك")
            click("سجل فكرة جديدة")
            // An empty situation does not move on.
            awaitText("ما الذي حدث؟")
            // The next button stays disabled while the situation is empty.
            node("التالي").assertIsNotEnabled()
            node("ما الذي حدث؟").performTextInput("لم يرد زميلي على رسالتي")
            click("التالي")
            node("الفكرة التلقائية").performTextInput("أكيد أزعجته")
            // The button is still disabled with the thought written but no emotion chosen.
            node("التالي").assertIsNotEnabled()
            click("قلق")
            click("التالي")
            click(first)
            click(second)
            click("التالي")
            node("ما الذي لا يؤيدها؟").performTextInput("يتأخر في الرد مع الجميع")
            click("التالي")
            node("الفكرة المتوازنة").performTextInput("لتأخره أسباب كثيرة")
            click("حفظ السجل")
            // The intensities are never set here, so the row shows the before and after values of
            // 70 and 50.
            awaitText("70 ← 50")
            node("الفكرة: أكيد أزعجته").assertExists()
        }
        // After the scenario closes, waits for the one record to reach the store.
        awaitStored { it.thoughtRecords.size == 1 }
        val record = stored().thoughtRecords.single()
        assertEquals(listOf(first, second), record.distortions)
        assertEquals("قلق", record.emotion)
        assertEquals(70 to 50, record.intensityBefore to record.intensityAfter)
        assertEquals("لم يرد زميلي على رسالتي", record.situation)

        launch().use {
            openFromHome("وازن فكرتك")
            awaitText("70 ← 50")
            // The average drop in intensity over the records.
            node("-20").assertExists()
            click("حذف هذا السجل")
            awaitStored { it.thoughtRecords.isEmpty() }
            awaitText("عندما تسجل فكرة ستظهر هنا")
            // After the delete, the list shows its empty text and the record's row is gone.
            compose.onNodeWithText("70 ← 50").assertDoesNotExist()
        }
    }

    @Test
    fun anActivityIsAddedWithACategoryCompletedWithPleasureAndMasteryKeptAndDeleted() {
        acceptedTerms()
        // The second category in the catalogue, chosen by its text.
        val category = ActivityCategory.INSTANCE.all[1]
        launch().use {
            openFromHome("خطوة صغيرة")
            click("إضافة نشاط")
            awaitText("ما الخطوة؟")
            node("حفظ").assertIsNotEnabled()
            node("ما الخطوة؟").performTextInput("مشي قصير بعد العصر")
            // Clicks the first node with the category's text.
            compose.onAllNodes(hasText(category))[0].performClick()
            click("حفظ")
            // Saving stores an activity that is not yet done, with the chosen category.
            awaitStored { it.activities.size == 1 }
            assertEquals(category, stored().activities.single().category)

            click("نفّذتها")
            awaitText("كيف كانت؟")
            // Sliders are found by their SetProgress action. The first takes pleasure and the
            // second mastery, as the stored 8 and 3 below show.
            val sliders = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            sliders[0].performSemanticsAction(SemanticsActions.SetProgress) { it(8f) }
            sliders[1].performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
            click("حفظ")
            awaitStored { it.activities.single().isDone }
        }
        val task = stored().activities.single()
        // The slider values are stored as 8 and 3, and completing the task sets completedAt.
        assertEquals(8 to 3, task.pleasure to task.mastery)
        assertNotNull(task.completedAt)

        launch().use {
            // The home tile counts the done steps.
            awaitText("الرئيسية")
            // One of one activities is done.
            node("1/1").assertExists()
            openFromHome("خطوة صغيرة")
            // The done tasks' average pleasure and mastery.
            node("متوسط المتعة").assertExists()
            // Averages over the single done task: 8 / 1 = 8.0 and 3 / 1 = 3.0.
            node("8.0").assertExists()
            node("3.0").assertExists()
            // The done row: its title ticked and its two ratings.
            node("متعة 8 · إنجاز 3").assertExists()
            // A done task is deleted by tapping it.
            click("✓ مشي قصير بعد العصر")
            awaitStored { it.activities.isEmpty() }
        }
    }

    @Test
    fun aWorryIsAddedProcessedAsControllableKeptAndDeleted() {
        acceptedTerms()
        launch().use {
            openFromHome("بند في وقت القلق")
            // A blank worry is not added.
            awaitText("أضف إلى القائمة")
            node("أضف إلى القائمة").assertIsNotEnabled()
            // Whitespace alone keeps the add button disabled.
            node("دوّن قلقًا بسرعة").performTextInput("   ")
            node("أضف إلى القائمة").assertIsNotEnabled()
            node("دوّن قلقًا بسرعة").performTextInput("موعد الطبيب غدًا")
            click("أضف إلى القائمة")
            awaitStored { it.worries.size == 1 }

            // Starting the worry time leads to the button that sorts the listed item.
            click("ابدأ موعد القلق · 15 دقيقة")
            click("افرز هذا البند")
            awaitText("هل يمكنك اتخاذ خطوة عملية بشأنه الآن؟")
            // Done stays disabled until the question about taking a step is answered.
            node("تم").assertIsNotEnabled()
            click("نعم")
            node("تم").assertIsEnabled()
            node("خطوة واحدة صغيرة").performTextInput("أجهز الأوراق الليلة")
            click("تم")
            // Processing sets processedAt, which is the field polled here.
            awaitStored { it.worries.single().processedAt != null }
        }
        val worry = stored().worries.single()
        // Answering yes stores controllable as true, along with the step text.
        assertEquals(true, worry.controllable)
        assertEquals("أجهز الأوراق الليلة", worry.nextStep)

        launch().use {
            openFromHome("بند في وقت القلق")
            node("الخطوة: أجهز الأوراق الليلة").assertExists()
            // The relaunched list shows the step and the controllable label.
            node("يمكن اتخاذ خطوة").assertExists()
            click("حذف")
            awaitStored { it.worries.isEmpty() }
        }
    }
}
