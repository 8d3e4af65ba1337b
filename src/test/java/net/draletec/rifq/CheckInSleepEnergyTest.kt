package net.draletec.rifq

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.RifqRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The check-in's sleep and energy row (SessionContent kind 0): energy on a 1 to 5 scale. */
@RunWith(RobolectricTestRunner::class)
class CheckInSleepEnergyTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun await(matcher: SemanticsMatcher) = compose.waitUntil(10_000) {
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun sliderUpTo(end: Float) = SemanticsMatcher("slider up to $end") {
        it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive == end
    }

    @Test
    fun energyIsSetFromOneToFiveAndSavedWithTheSleepHours() {
        val repository = RifqRepository(ApplicationProvider.getApplicationContext())
        runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            await(hasText("استكشف"))
            compose.onNodeWithText("استكشف").performClick()
            await(hasText("أدوات تفاعلية"))
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("مزاجك اليوم"))
            compose.onNodeWithText("مزاجك اليوم").performClick()
            await(hasText("اختر شعورك"))
            val list = compose.onNode(hasScrollToIndexAction())
            list.performScrollToNode(hasText("مستوى الطاقة: 3 من ٥"))
            // Past the top of the scale: the slider keeps it at 5.
            compose.onNode(sliderUpTo(5f)).performSemanticsAction(SemanticsActions.SetProgress) { it(9f) }
            await(hasText("مستوى الطاقة: 5 من ٥"))
            compose.onNode(sliderUpTo(12f)).performSemanticsAction(SemanticsActions.SetProgress) { it(6.5f) }
            await(hasText("النوم: 6.5 ساعات"))
            list.performScrollToNode(hasText("تسجيل الشعور"))
            compose.onNodeWithText("تسجيل الشعور").performClick()
            compose.waitUntil(10_000) { runBlocking { repository.load() }.moods.isNotEmpty() }
        }
        val saved = runBlocking { repository.load() }.moods.single()
        assertEquals(5 to 6.5, saved.energy to saved.sleepHours)
    }
}
