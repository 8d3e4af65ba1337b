/*
 * Tests the safety plan screen. The tests choose suggested items, type a distraction whose padding
 * is trimmed, add contacts to two lists, remove one after a restart, and use the country button
 * that adds a support line. save() waits for both the confirmation text and the stored
 * trusted-contact count, so the asserts that follow read settled data. Several add buttons share
 * one label, so clickAddBelow finds the right one by its position under a given header.
 */
package net.draletec.rifq

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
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
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.RifqRepository
import net.draletec.rifq.data.SafetyContact
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafetyPlanTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use builds a fresh repository and each load reads the current store.
     */
    private val repository get() = RifqRepository(ApplicationProvider.getApplicationContext())

    /**
     * One attempt with no retry; it fails if the list holds no matching node.
     */
    private fun scrollTo(matcher: SemanticsMatcher) = compose.onNode(hasScrollAction()).performScrollToNode(matcher)

    private fun openPlan() {
        compose.awaitText("الرئيسية")
        scrollTo(hasText("خطة السلامة"))
        compose.onNodeWithText("خطة السلامة").performClick()
        compose.awaitText("خطة الأمان")
    }

    /** Clicks the first "أضف" button below [header], the add button of that contact list. */
    private fun clickAddBelow(header: String) {
        scrollTo(hasText(header))
        // The header goes to the top of the list, so that the rows under it (note, placeholder) leave its button in view.
        val list = compose.onNode(hasScrollAction())
        // The distance from the list's top to the header's top. With the header at 900 px and the
        // list at 100 px, dy is 800, and scrolling by that brings the header to the list's top.
        val dy = compose.onNodeWithText(header).fetchSemanticsNode().boundsInRoot.top - list.fetchSemanticsNode().boundsInRoot.top
        list.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, dy) }
        // The header's bounds are read again after layout settles, because the earlier value is
        // out of date once the list has scrolled.
        compose.waitForIdle()
        val top = compose.onNodeWithText(header).fetchSemanticsNode().boundsInRoot.top
        // Without substring, hasText matches the whole text, so longer labels starting with the
        // same word are not picked. Of the matching buttons below the header, the one nearest to
        // it wins.
        val add = compose.onAllNodes(hasText("أضف") and hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top > top }.minBy { it.boundsInRoot.top }
        // Matched by semantics id, so exactly that node is clicked even though others share its
        // text.
        compose.onNode(SemanticsMatcher("node ${add.id}") { it.id == add.id }).performScrollTo().performClick()
    }

    private fun addContact(header: String, name: String, phone: String) {
        clickAddBelow(header)
        compose.awaitText("إضافة جهة اتصال")
        compose.onNodeWithText("الاسم").performTextInput(name)
        compose.onNodeWithText("الرقم (اختياري)").performTextInput(phone)
        compose.onNodeWithText("حفظ").performClick()
        // The dialog closing is taken as the sign that the contact was added.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("إضافة جهة اتصال")).fetchSemanticsNodes().isEmpty() }
    }

    /** Saves the plan, then waits for the message and for the store to hold [trusted] contacts. */
    private fun save(trusted: Int) {
        scrollTo(hasText("حفظ الخطة"))
        compose.onNodeWithText("حفظ الخطة").performClick()
        compose.awaitText("تم حفظ خطة السلامة")
        // Polled for up to ten seconds until the stored trusted-contact count matches.
        compose.waitUntil(10_000) { runBlocking { repository.load() }.safetyPlan.trustedContacts.size == trusted }
    }

    @Test
    fun sectionsAndContactsAreSavedKeptAfterARestartAndAContactIsRemoved() {
        runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openPlan()
            scrollTo(hasText("علامات الإنذار المبكر (0)"))
            // Tapping a suggestion adds it, raising the count in the section header from 0 to 1.
            compose.onNodeWithText("انسحاب من الناس").performClick()
            compose.awaitText("علامات الإنذار المبكر (1)")
            scrollTo(hasText("مشي قصير"))
            compose.onNodeWithText("مشي قصير").performClick()
            scrollTo(hasText("استراتيجيات سريعة (1)"))
            compose.awaitText("استراتيجيات سريعة (1)")
            scrollTo(hasText("فكرة إلهاء…"))
            // The surrounding spaces are typed here and are absent from the stored distraction
            // checked below.
            compose.onNodeWithText("فكرة إلهاء…").performTextInput("  لعبة ألغاز ")
            // Here the header is the field's own placeholder, so the add button under the field is
            // the one clicked.
            clickAddBelow("فكرة إلهاء…")
            scrollTo(hasText("مصادر الإلهاء (1)"))
            addContact("أشخاص موثوقون", "سارة", "0100")
            addContact("مختصّون وأماكن", "د. علي", "0122")
            // One trusted contact is expected; the professional goes to a separate list, checked
            // after the activity closes.
            save(trusted = 1)
        }
        val saved = runBlocking { repository.load() }.safetyPlan
        assertEquals(listOf("انسحاب من الناس"), saved.warningSigns)
        assertEquals(listOf("مشي قصير"), saved.copingStrategies)
        assertEquals(listOf("لعبة ألغاز"), saved.distractions)
        assertEquals(listOf(SafetyContact("سارة", "0100")), saved.trustedContacts)
        assertEquals(listOf(SafetyContact("د. علي", "0122")), saved.professionals)

        ActivityScenario.launch(MainActivity::class.java).use {
            openPlan()
            compose.awaitText("علامات الإنذار المبكر (1)")
            scrollTo(hasText("سارة"))
            compose.awaitText("0100")
            // The clickable node beside the name is that row's remove control.
            compose.onNode(hasClickAction() and hasAnySibling(hasText("سارة"))).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("سارة")).fetchSemanticsNodes().isEmpty() }
            // Saving with no trusted contacts left; the asserts below check that the other lists
            // are unchanged.
            save(trusted = 0)
        }
        val after = runBlocking { repository.load() }.safetyPlan
        assertEquals(emptyList<SafetyContact>(), after.trustedContacts)
        assertEquals(listOf(SafetyContact("د. علي", "0122")), after.professionals)
        assertEquals(listOf("انسحاب من الناس"), after.warningSigns)
    }

    @Test
    fun theCountryButtonAddsEgyptsSupportLineInPlaceOfTheEmptyLine() {
        runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openPlan()
            scrollTo(hasText("أضف مصر"))
            // This placeholder line is shown while the professionals list is empty.
            compose.onNodeWithText("طبيبك، معالجك، أو خط الدعم الذي تفضّله.").assertExists()
            compose.onNodeWithText("أضف مصر").performClick()
            compose.awaitText("16328")
            // Once the support line is added, the placeholder is gone.
            compose.onNodeWithText("طبيبك، معالجك، أو خط الدعم الذي تفضّله.").assertDoesNotExist()
            scrollTo(hasText("حفظ الخطة"))
            compose.onNodeWithText("حفظ الخطة").performClick()
            compose.waitUntil(10_000) { runBlocking { repository.load() }.safetyPlan.professionals.isNotEmpty() }
        }
        // The button adds exactly one professional entry, with this name and number.
        assertEquals(
            listOf(SafetyContact("الأمانة العامة للصحة النفسية وعلاج الإدمان", "16328")),
            runBlocking { repository.load() }.safetyPlan.professionals,
        )
    }
}
