/*
 * Checks the settings screen end to end. Each test seeds RifqRepository with a chosen AppData
 * marked as past the terms, launches MainActivity, opens settings and acts through Compose
 * semantics. It then checks both the stored settings and their visible effect: text styles read
 * from layout results, the reminder's unique WorkManager work and its next run time, or the
 * permission request that Robolectric recorded. Checks that span the store and the screen poll
 * with compose.await instead of asserting straight after a click.
 */
package net.draletec.rifq

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.ChatSession
import net.draletec.rifq.data.Dialect
import net.draletec.rifq.data.FontScale
import net.draletec.rifq.data.RifqRepository
import net.draletec.rifq.data.ThemeMode
import net.draletec.rifq.data.ThemePalette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use builds a new RifqRepository.
     */
    private val repository get() = RifqRepository(ApplicationProvider.getApplicationContext())

    /**
     * Forces acceptedAgeAndTerms on whatever is passed, so every seeded state opens past the
     * terms.
     */
    private fun store(data: AppData) = runBlocking { repository.save(data.copy(acceptedAgeAndTerms = true)) }

    private fun stored() = runBlocking { repository.load() }

    /** Waits for [condition] while the main looper runs (the view model's updates finish on it). */

    /** Scrolls the settings list to [text] and clicks it. */
    private fun click(text: String) {
        // Brings the target into view before onNodeWithText looks it up.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    /**
     * Finds the switch by its row's title, matching the toggleable node that has a sibling with
     * that text.
     */
    private fun switchOf(title: String) = compose.onNode(isToggleable() and hasAnySibling(hasText(title)))

    private fun style(text: String): TextStyle {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        val results = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult hands the node's layout to the list. The layout input's style holds
        // the color and font size actually used to draw the text.
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(results) }
        return results.first().layoutInput.style
    }

    @Test
    fun darkModeSunriseAndTheLargestFontApplyAtOnceAndStayAfterARestart() {
        store(AppData())
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            // Captured before any change, as the baseline for the color and size comparisons.
            val before = style("حجم الخط")
            // A second text whose color is compared after the palette changes.
            val primaryBefore = style("0 رسالة · 0").color
            // Three changes in a row: dark mode, the palette and the largest font.
            click("داكن")
            click("شروق")
            click("أكبر")
            // The store is written before the view model's state changes: wait for the screen too.
            compose.await { stored().settings.fontScale == FontScale.LARGER && style("حجم الخط").fontSize.value > before.fontSize.value }
            val after = style("حجم الخط")
            // The theme changes alter the label's color, and the larger font raises its size.
            assertNotEquals(before.color, after.color)
            assertTrue(after.fontSize.value > before.fontSize.value)
            assertNotEquals(primaryBefore, style("0 رسالة · 0").color)
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            // Read after the relaunch, the three choices are still stored.
            val settings = stored().settings
            assertEquals(ThemeMode.DARK, settings.themeMode)
            assertEquals(ThemePalette.SUNRISE, settings.themePalette)
            assertEquals(FontScale.LARGER, settings.fontScale)
        }
    }

    @Test
    fun masriChangesTheDialectTexts() {
        store(AppData())
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            click("مصري")
            // The dialect's own description appearing shows that the texts switched before the
            // store is checked.
            compose.awaitText(Dialect.MASRI.description)
            assertEquals(Dialect.MASRI, stored().settings.dialect)
        }
    }

    @Test
    fun aReminderTurnedOnIsEnqueuedForItsTimeAndOffCancelsIt() {
        store(AppData())
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        // Reads the WorkInfos under the reminder's unique name. get() blocks on the future.
        fun checkIn() = workManager.getWorkInfosForUniqueWork("rifq-reminder-check-in").get()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("تذكير تسجيل المزاج"))
            switchOf("تذكير تسجيل المزاج").performClick()
            // Turning the switch on must leave an enqueued work item under that name.
            compose.await { checkIn().any { it.state == WorkInfo.State.ENQUEUED } }
            // single() also asserts there is one work item. Its next run time, read in the default
            // time zone, must fall at 20:00, the reminder time of a default AppData.
            val next = Calendar.getInstance().apply { timeInMillis = checkIn().single().nextScheduleTimeMillis }
            assertEquals(20, next.get(Calendar.HOUR_OF_DAY))
            assertEquals(0, next.get(Calendar.MINUTE))

            // Tapping again turns the reminder off, and every WorkInfo under the name must then be
            // cancelled.
            switchOf("تذكير تسجيل المزاج").performClick()
            compose.await { checkIn().all { it.state == WorkInfo.State.CANCELLED } }
        }
    }

    @Test
    fun aTimePickedOnTheDialIsStoredAndScheduled() {
        // Seeds the reminder as on, so picking a time also reschedules the work.
        store(AppData(settings = AppData().settings.copy(checkInReminderEnabled = true)))
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            // The row shows the current time, 20:00, and tapping it opens the picker.
            click("20:00")
            compose.awaitText("اختر الموعد")
            // The dial's numbers are read out as their hour ("21 hours").
            compose.onNode(hasContentDescription("21", substring = true)).performClick()
            compose.onNodeWithText("حفظ").performClick()
            // Stored as minutes after midnight: 21 × 60 = 1260.
            compose.await { stored().settings.checkInReminderMinutes == 21 * 60 }
            fun hourOf(work: WorkInfo) = Calendar.getInstance().apply { timeInMillis = work.nextScheduleTimeMillis }.get(Calendar.HOUR_OF_DAY)
            // The rescheduled work's next run must then fall in hour 21.
            compose.await {
                workManager.getWorkInfosForUniqueWork("rifq-reminder-check-in").get()
                    .any { it.state == WorkInfo.State.ENQUEUED && hourOf(it) == 21 }
            }
        }
    }

    @Test
    fun deletingChatHistoryEmptiesTheStoredSessions() {
        // Two default sessions are stored for the delete to remove.
        store(AppData(chatSessions = listOf(ChatSession(), ChatSession())))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            click("حذف سجل المحادثات")
            compose.awaitText("لا توجد محادثات محفوظة")
            assertTrue(stored().chatSessions.isEmpty())
        }
    }

    @Test
    fun withoutTheNotificationGrantTheCardAsksForIt() {
        store(AppData())
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.openSettings()
            // Tapping the card's button makes the activity request the permission, which its
            // shadow records.
            click("السماح بالإشعارات")
            scenario.onActivity { activity ->
                val request = shadowOf(activity).lastRequestedPermission
                assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
            }
        }
    }
}
