package net.draletec.rifq

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From a fresh start, every route of the NavHost is opened by clicks and left with back. */
@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Set inside the test and read by visit, which needs it for the system back.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * Some targets are content descriptions rather than text, e.g. screening_question_1.
     */
    private fun shown(text: String) = hasText(text, substring = true) or hasContentDescription(text)

    /** Waits until [text] is on screen, scrolling the screen's list to it where it is in one. */
    private fun find(text: String) = compose.waitUntil(10_000) {
        // Every scrollable list is tried in turn. If none holds the node, the check falls back to
        // nodes that are on screen outside any list.
        compose.onAllNodes(hasScrollAction()).let { lists ->
            lists.fetchSemanticsNodes().indices.any { runCatching { lists[it].performScrollToNode(shown(text)) }.isSuccess }
        } || compose.onAllNodes(shown(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(matcher: SemanticsMatcher, text: String) {
        find(text)
        // Index 0: the same label can sit on more than one node, for example a tab and a tile.
        compose.onAllNodes(matcher)[0].performClick()
    }

    /** Clicks [link] on the screen showing [from], checks [shows], goes back and checks [from] again. */
    private fun visit(from: String, link: String, shows: String, matcher: SemanticsMatcher = hasText(link, substring = true) and hasClickAction()) {
        // Not shown before the click, so the check below is the new screen's.
        assertTrue(compose.onAllNodes(shown(shows)).fetchSemanticsNodes().isEmpty())
        click(matcher, link)
        find(shows)
        // The screen's own back arrow, button or close icon where it has one, else the system back.
        val arrow = compose.onAllNodes(BACK.map { hasContentDescription(it) or hasText(it) }.reduce(SemanticsMatcher::or) and hasClickAction())
        if (arrow.fetchSemanticsNodes().isNotEmpty()) arrow[0].performClick()
        else scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        find(from)
    }

    private fun tab(label: String, shows: String) =
        visit(HOME, label, shows, hasText(label) and hasClickAction())

    @Test
    fun everyRouteIsReachedByClicksAndBackReturns() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.use {
            // No consent is stored here, so the first screen asks for it.
            click(hasText("عمري 18 سنة أو أكثر وأوافق"), "عمري 18 سنة أو أكثر وأوافق")
            // The tabs, each left for home.
            tab("استكشف", "أدوات تفاعلية")
            tab("الفحوصات", "الفحوصات المتاحة")
            tab("سجلّي", "لم تسجل مزاجك بعد.")
            tab("الإعدادات", "قفل التطبيق")
            // Home's tiles.
            visit(HOME, "مع مساعد رِفق", "إرسال")
            visit(HOME, "تهدئة القلق", "شهيق ٤ · زفير ٦")
            visit(HOME, "خطوة صغيرة", "إضافة نشاط")
            visit(HOME, "وازن فكرتك", "عندما تسجل فكرة ستظهر هنا")
            visit(HOME, "رجوع للحظة", "الرجوع للحظة ٥-٤-٣-٢-١")
            visit(HOME, "رسالة صوتية", "بدء التسجيل")
            visit(HOME, "بند في وقت القلق", "أضف إلى القائمة")
            visit(HOME, "خطة السلامة", "خطة الأمان")
            visit(HOME, "للمراهقين", "مشاعرك ليست ضعفًا")
            // The dhikr categories and one category.
            visit(HOME, "أذكار وأدعية بعدّاد", "الذكر سند وطمأنينة")
            // visit ends on home, so the category list is opened again before one category is
            // visited.
            click(hasText("أذكار وأدعية بعدّاد") and hasClickAction(), "أذكار وأدعية بعدّاد")
            visit("الذكر سند وطمأنينة", "عند الهمّ والحزن", "لا إله إلا أنت سبحانك إني كنت من الظالمين.")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The OCD hub and its cards; the ladder's step opens a session.
            visit(HOME, "مسار فهم الوسواس", "الفكرة ليست نيتك")
            click(hasText("مسار فهم الوسواس") and hasClickAction(), "مسار فهم الوسواس")
            visit(OCD_HUB, "سجّل دائرة الوسواس", "سجل دائرة الوسواس")
            visit(OCD_HUB, "فحص مؤشرات الوسواس", "فحص تعليمي غير معياري")
            visit(OCD_HUB, "للمراهقين", "مشاعرك ليست ضعفًا")
            visit(OCD_HUB, "سلّم التعرض ERP", "أضف درجة إلى السلّم")
            click(hasText("سلّم التعرض ERP") and hasClickAction(), "سلّم التعرض ERP")
            click(hasText("أضف درجة إلى السلّم") and hasClickAction(), "أضف درجة إلى السلّم")
            compose.onNodeWithText("الموقف").performTextInput("لمس مقبض الباب")
            compose.onNodeWithText("إضافة").performClick()
            // The step added just above supplies the start button. The ladder is recognised by its
            // add button.
            visit("أضف درجة إلى السلّم", "ابدأ جلسة", "درجة القلق الآن قبل البدء")
            // Two system backs: session list to ladder is handled by visit, then ladder to hub,
            // then hub to home.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            find(OCD_HUB)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            find(HOME)
            // The ladder from home too, then explore's rows.
            visit(HOME, "سلّم التعرض ERP", "أضف درجة إلى السلّم")
            // The test stays on this tab for the two visits that follow.
            click(hasText("استكشف") and hasClickAction(), "استكشف")
            visit(EXPLORE, "مزاجك اليوم", "اختر شعورك")
            visit(EXPLORE, "أحتاج مساعدة الآن", "إذا كان الخطر قريبًا الآن")
            // The screenings tab starts a questionnaire.
            click(hasText("الفحوصات") and hasClickAction(), "الفحوصات")
            visit("الفحوصات المتاحة", "فحص أعراض الاكتئاب PHQ-9", "screening_question_1")
        }
    }

    private companion object {
        const val HOME = "لحظة رِفق مع نفسك"
        const val EXPLORE = "أدوات تفاعلية"
        const val OCD_HUB = "الفكرة ليست نيتك"
        /**
         * The labels cover the back control in both languages and the close icon.
         */
        val BACK = listOf("رجوع", "Back", "اغلاق")
    }
}
