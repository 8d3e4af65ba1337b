/*
 * Covers the dhikr counter and its stored daily count, the click sound and vibration settings, and
 * routes opened by navigation deep links. The SoundPoolsSeen shadow keeps sound pools that the
 * test can ask whether the click resource played, and Robolectric's vibrator shadow reports the
 * vibration length. Counts are read back from the repository and filtered to today's date.
 * Articles and categories are opened by starting MainActivity with an Intent that carries
 * deep-link extras.
 */
package net.draletec.rifq

import android.os.Vibrator
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.RifqRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SoundPoolsSeen::class])
class DhikrAndArticlesTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use builds a repository on the current test's application context.
     */
    private val repository get() = RifqRepository(ApplicationProvider.getApplicationContext())

    private fun clickInList(text: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    /**
     * Walks from home into the distress category and waits for its first dhikr text, a point that
     * both launches in the counter test return to.
     */
    private fun openDistressCategory() {
        compose.awaitText("الرئيسية")
        clickInList("أذكار وأدعية بعدّاد")
        compose.awaitText("عند الهمّ والحزن")
        compose.onNodeWithText("عند الهمّ والحزن").performClick()
        compose.awaitText("لا إله إلا أنت سبحانك إني كنت من الظالمين.")
    }

    /**
     * Today's d-yunus entries; the day is formatted as yyyy-MM-dd with Locale.US so its digits
     * match the stored string regardless of the device locale.
     */
    private fun yunusToday() = runBlocking { repository.load() }.dhikr
        .filter { it.dhikrId == "d-yunus" && it.day == SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) }

    @Test
    fun aDhikrIsCountedToItsTargetKeptAfterARestartAndReset() {
        runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openDistressCategory()
            // Two items count to 33; the first of them is d-yunus.
            compose.onAllNodesWithText("0 / 33")[0].performClick()
            // Each tap raises the shown count by one: the first tap above gives 1 / 33, and this
            // loop taps 1 through 32, making 33 taps in all and bringing up Reset.
            for (count in 1 until 33) {
                compose.awaitText("$count / 33")
                compose.onNodeWithText("$count / 33").performClick()
            }
            compose.awaitText("33 / 33")
            compose.onNodeWithText("Reset").assertExists()
        }
        // Exactly one entry for today, already saved with count 33 before the activity closed.
        assertEquals(listOf(33), yunusToday().map { it.count })

        ActivityScenario.launch(MainActivity::class.java).use {
            openDistressCategory()
            compose.awaitText("33 / 33")
            compose.onNodeWithText("Reset").performClick()
            // Reset brings both items with target 33 back to zero, so two nodes read 0 / 33 again.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("0 / 33").fetchSemanticsNodes().size == 2 }
        }
        assertEquals(0, yunusToday().sumOf { it.count })
    }

    @Test
    fun theClickSoundPlaysAndTheVibrationRunsOnlyWithTheirSettingsOn() {
        val vibrator = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(Vibrator::class.java))
        // Runs the off pass before the on pass, so the vibrator shadow still reads 0 ms in the off
        // pass and 20 ms must come from the on pass's single tap.
        for (on in listOf(false, true)) {
            runBlocking {
                repository.save(AppData(acceptedAgeAndTerms = true, settings = AppSettings(soundEnabled = on, hapticEnabled = on)))
            }
            // Cleared before each launch so the played check sees only pools from this pass.
            SoundPoolsSeen.pools.clear()
            ActivityScenario.launch(MainActivity::class.java).use {
                openDistressCategory()
                compose.onAllNodesWithText("0 / 33")[0].performClick()
                compose.awaitText("1 / 33")
                val played = SoundPoolsSeen.pools.any { it.wasResourcePlayed(R.raw.tasbih_click) }
                if (on) assertTrue(played) else assertFalse(played)
                assertEquals(if (on) 20L else 0L, vibrator.milliseconds)
            }
        }
    }

    /**
     * No screen links the articles opened here, so the app is started with the explicit deep
     * link that the NavController reads from its intent: the graph (its start, home), then the
     * article route with its id on top.
     */
    private fun link(route: String, key: String, value: String) = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .putExtra(NavController.KEY_DEEP_LINK_IDS, intArrayOf(0, "android-app://androidx.navigation/$route".hashCode()))
        .putExtra(NavController.KEY_DEEP_LINK_EXTRAS, Bundle().apply { putString(key, value) })

    /**
     * The route pattern is passed as written, placeholder included, because link hashes the route
     * string to build the deep-link destination id.
     */
    private fun articleLink(id: String) = link("article/{id}", "id", id)

    @Test
    fun anArticleOpensWithItsSectionsAndAMissingArticleOrCategoryReturns() {
        runBlocking { repository.save(AppData(acceptedAgeAndTerms = true)) }
        // A known article id opens that article with its section texts; its Back button leads to
        // home.
        ActivityScenario.launch<MainActivity>(articleLink("worry-time")).use {
            compose.awaitText("وقت للقلق")
            compose.onNodeWithText("حدد موعدًا قصيرًا").assertExists()
            compose.onNodeWithText("اختر 15 إلى 20 دقيقة في وقت ثابت، وليس قبل النوم مباشرة.").assertExists()
            clickInList("داخل الموعد")
            compose.onNodeWithText("Back").performClick()
            compose.awaitText("الرئيسية")
        }
        // An unknown article id leaves the app on home with no Back button, and the activity stays
        // resumed instead of finishing.
        ActivityScenario.launch<MainActivity>(articleLink("no-such-article")).use { scenario ->
            compose.awaitText("الرئيسية")
            compose.onNodeWithText("Back").assertDoesNotExist()
            assertEquals(Lifecycle.State.RESUMED, scenario.state)
        }
        // The dhikr route with an unknown category must also end on home without a Back button.
        ActivityScenario.launch<MainActivity>(link("dhikr/{categoryId}", "categoryId", "no-such-category")).use {
            compose.awaitText("الرئيسية")
            compose.onNodeWithText("Back").assertDoesNotExist()
        }
    }
}
