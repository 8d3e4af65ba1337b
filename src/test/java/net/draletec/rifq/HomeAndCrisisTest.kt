/*
 * Checks the home and explore screens against stored records, and the crisis screen's lines and
 * dial intents for each stored country code. Each test stores AppData with the terms accepted
 * before launching MainActivity. someRecords builds a fixed set of moods, thought records and one
 * voice note, so the totals and the streak are known in advance. openCrisis walks from explore to
 * the crisis screen and returns the open scenario. The caller closes it with use and asks
 * Robolectric's activity shadow for the next started intent.
 */
package net.draletec.rifq

import android.content.Intent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.draletec.rifq.data.ActivityTask
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.Dialect
import net.draletec.rifq.data.MoodEntry
import net.draletec.rifq.data.RifqRepository
import net.draletec.rifq.data.SafetyContact
import net.draletec.rifq.data.SafetyPlan
import net.draletec.rifq.data.ThoughtRecord
import net.draletec.rifq.data.VoiceCategory
import net.draletec.rifq.data.VoiceNote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HomeAndCrisisTest {
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * One day in milliseconds, used to date the second mood on the day before.
     */
    private val day = 86_400_000L

    private fun store(data: AppData) = runBlocking {
        // copy sets acceptedAgeAndTerms to true whatever the caller built, so every launch opens
        // past the terms step.
        RifqRepository(ApplicationProvider.getApplicationContext()).save(data.copy(acceptedAgeAndTerms = true))
    }

    private fun scrollTo(text: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    /**
     * Matches a label only when a sibling shows the value, which ties each number to its own tile;
     * tile(3, label) fails if that label sits beside a different number.
     */
    private fun tile(value: Int, label: String) = compose.onNode(hasText(label).and(hasAnySibling(hasText("$value"))))

    /** Moods today and yesterday (a two-day streak), three thought records and one voice note. */
    private fun someRecords(settings: AppSettings) = AppData(
        moods = listOf(MoodEntry(mood = 4, emotions = emptyList()), MoodEntry(createdAt = System.currentTimeMillis() - day, mood = 2, emotions = emptyList())),
        thoughtRecords = List(3) { ThoughtRecord(situation = "s$it", automaticThought = "t", emotion = "e", intensityBefore = 60) },
        voiceNotes = listOf(VoiceNote(category = VoiceCategory.VENT)),
        settings = settings,
    )

    @Test
    fun homeGreetsInTheDialectWithTheStreakAndTotals() {
        store(someRecords(AppSettings(dialect = Dialect.MASRI)))
        ActivityScenario.launch(MainActivity::class.java).use {
            // Mirrors the greeting hours from the device clock: 4 to 11, 12 to 16, 17 to 21 and
            // all other hours; a launch at 12:00 expects the second greeting.
            val greeting = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                in 4..11 -> "صباح الخير"
                in 12..16 -> "نهارك سعيد"
                in 17..21 -> "مساء الخير"
                else -> "ليلة هادية"
            }
            // The list may open scrolled down to its first button, so the greeting is scrolled to.
            compose.awaitText("الرئيسية")
            scrollTo(greeting)
            compose.onNodeWithText("عامل إيه النهارده؟").assertExists()
            // Moods today and yesterday give a two-day streak; the tiles below expect 2 moods, 3
            // thought records, a streak of 2 and 0 checks.
            compose.onNodeWithText("مواظبة حلوة").assertExists()
            compose.onNodeWithText("2 أيام متتالية من الانتباه لنفسك.").assertExists()
            tile(2, "مزاج").assertExists()
            tile(3, "فكرة").assertExists()
            tile(2, "يوم متتالٍ").assertExists()
            tile(0, "فحص").assertExists()
        }
    }

    @Test
    fun homeShowsThePendingStepsCardWithTheFirstStepNotDone() {
        // The first task has completedAt set, so 2 steps remain and the card names the first one
        // not done.
        store(AppData(activities = listOf(ActivityTask(title = "مشي قصير", completedAt = 1L), ActivityTask(title = "ترتيب المكتب"), ActivityTask(title = "اتصال بصديق"))))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("الرئيسية")
            scrollTo("2 خطوة صغيرة")
            compose.onNodeWithText("ترتيب المكتب").assertExists()
        }
    }

    @Test
    fun exploreShowsTheStoredBadgesAndItsCrisisRowOpensTheCrisisLines() {
        store(someRecords(AppSettings(countryCode = "SA")))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("استكشف")
            compose.onNodeWithText("استكشف").performClick()
            compose.awaitText("أدوات تفاعلية")
            // The moods fall on two days, so the first-day badge is absent and the two-day streak
            // text is shown.
            compose.onNodeWithText("سجّلت اليوم. بداية جيدة.").assertDoesNotExist()
            compose.onNodeWithText("2 أيام متتالية من الانتباه لنفسك.").assertExists()
            scrollTo("وازن أفكارك")
            // Both texts must be on one node, so the count 3 is tied to this tool's row and not to
            // another number on screen.
            compose.onNode(hasText("3").and(hasText("وازن أفكارك"))).assertExists()
            scrollTo("رسائل صوتية")
            compose.onNode(hasText("1").and(hasText("رسائل صوتية"))).assertExists()
            scrollTo("أحتاج مساعدة الآن")
            compose.onNodeWithText("أحتاج مساعدة الآن").performClick()
            // The support lines come after the emergency lines and the immediate steps.
            compose.awaitText("إذا كان الخطر قريبًا الآن")
            // These support lines sit below the emergency lines and the immediate steps, so they
            // are scrolled to before checking; SA's line is present and the other country's title
            // is absent.
            scrollTo("مركز الاستشارات النفسية — وزارة الصحة")
            compose.onNodeWithText("اتصل بـ 937").assertExists()
            compose.onNodeWithText("الأمانة العامة للصحة النفسية وعلاج الإدمان").assertDoesNotExist()
            scrollTo("أحتاج مساعدة الآن")
            compose.onNodeWithContentDescription("رجوع").performClick()
            compose.awaitText("أرقام دعم فورية وخطة سلامتك")
        }
    }

    private fun openCrisis(data: AppData, line: String): ActivityScenario<MainActivity> {
        store(data)
        // Returned still open; each caller wraps it in use, so the activity is closed after that
        // caller's checks.
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.awaitText("استكشف")
        compose.onNodeWithText("استكشف").performClick()
        compose.awaitText("أدوات تفاعلية")
        compose.onNodeWithText("أحتاج مساعدة الآن").performClick()
        compose.awaitText("إذا كان الخطر قريبًا الآن")
        scrollTo(line)
        return scenario
    }

    @Test
    fun theCallButtonDialsTheStoredCountrysNumberWithoutSpaces() {
        openCrisis(AppData(settings = AppSettings(countryCode = "AE")), "خط الدعم النفسي — وزارة الصحة ووقاية المجتمع").use { scenario ->
            scrollTo("اتصل بـ 800 4673")
            // The label shows the number with a space; the dial intent's tel: data must carry the
            // digits with the space removed.
            compose.onNodeWithText("اتصل بـ 800 4673").performClick()
            scenario.onActivity {
                val intent = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_DIAL, intent.action)
                assertEquals("tel:8004673", intent.dataString)
            }
            scrollTo("أنشئ خطة سلامة")
            // No note for hard times is stored, so its header does not stand between the emergency
            // lines and the immediate steps.
            scrollTo("اتصل بـ 999")
            compose.onNodeWithText("خطوات فورية").assertExists()
            compose.onNodeWithText("رسالتك لنفسك").assertDoesNotExist()
        }
    }

    @Test
    fun anUnknownCountryCodeShowsEgyptsLinesAndANoteForHardTimesIsOffered() {
        val note = VoiceNote(category = VoiceCategory.FOR_HARD_TIMES)
        // ZZ matches no country, so the lines fall back to Egypt's, and the stored FOR_HARD_TIMES
        // voice note makes the note header appear.
        openCrisis(AppData(voiceNotes = listOf(note), settings = AppSettings(countryCode = "ZZ")), "الأمانة العامة للصحة النفسية وعلاج الإدمان").use {
            compose.onNodeWithText("اتصل بـ 16328").assertExists()
            scrollTo("رسالتك لنفسك")
            compose.onNodeWithText("رسالتك لنفسك").assertExists()
        }
    }

    @Test
    fun aTrustedContactsCallButtonDialsTheirNumberAndTheFilledPlanOpensInFull() {
        // One trusted contact with a number; its call button must dial that number as stored.
        val plan = SafetyPlan(trustedContacts = listOf(SafetyContact("أمي", "01001234567")))
        openCrisis(AppData(safetyPlan = plan, settings = AppSettings(countryCode = "SA")), "مركز الاستشارات النفسية — وزارة الصحة").use { scenario ->
            scrollTo("اتصال")
            compose.onNodeWithText("اتصال").performClick()
            scenario.onActivity {
                val intent = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_DIAL, intent.action)
                assertEquals("tel:01001234567", intent.dataString)
            }
            scrollTo("افتح خطة السلامة كاملة")
        }
    }

    @Test
    fun theOtherCountrysBlankEmergencyNumberHasNoCallButton() {
        // XX gives the other-country entry with a blank emergency number: no clickable node sits
        // beside its title, and no activity is started.
        openCrisis(AppData(settings = AppSettings(countryCode = "XX")), "طوارئ بلدك").use { scenario ->
            compose.onNode(hasClickAction().and(hasAnySibling(hasText("طوارئ بلدك")))).assertDoesNotExist()
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
        }
    }
}
