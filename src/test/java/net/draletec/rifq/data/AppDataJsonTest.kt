/*
 * Checks that AppDataJson.encode and decode give back the same AppData, and that decode still
 * loads what it can from damaged JSON. One shared fixture is used by both tests. It fills every
 * record list and the settings with explicit values, including nulls, flags and enums. The second
 * test encodes the fixture, edits the JSON tree directly and decodes it again. It expects broken
 * entries to be dropped and broken settings to fall back to defaults, while the sections it did
 * not touch stay equal.
 */
package net.draletec.rifq.data

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies a working org.json. In plain JVM unit tests the android.jar versions of
 * these classes only throw.
 */
@RunWith(RobolectricTestRunner::class)
class AppDataJsonTest {

    /**
     * The fixture includes a null energy, a null mastery, an archived step, and both a processed
     * and an open worry. A round trip must therefore keep nulls and defaults as they are, not only
     * filled-in values.
     */
    private val data = AppData(
        acceptedAgeAndTerms = true,
        moods = listOf(MoodEntry(mood = 4, emotions = listOf("هدوء"), note = "n", sleepHours = 7.5, energy = null)),
        screenings = listOf(ScreeningResult(type = ScreeningType.GAD7, score = 12, criticalFlag = true)),
        ocdCycles = listOf(OcdCycleEntry(trigger = "t", intrusiveThought = "i", anxietyLevel = 8, compulsion = "c", alternativeResponse = "a")),
        thoughtRecords = listOf(ThoughtRecord(situation = "s", automaticThought = "a", emotion = "e", intensityBefore = 80, distortions = listOf("d"), balancedThought = "b", intensityAfter = 30)),
        exposureSteps = listOf(ExposureStep(title = "x", ritualToResist = "r", expectedSuds = 6, archived = true)),
        exposureSessions = listOf(ExposureSession(stepId = "x", stepTitle = "x", sudsStart = 7, sudsPeak = 9, sudsEnd = 3, durationSeconds = 600, ritualResisted = true, note = "ok")),
        worries = listOf(WorryEntry(worry = "w", controllable = false, nextStep = "n", processedAt = 5L), WorryEntry(worry = "open")),
        activities = listOf(ActivityTask(title = "walk", category = ActivityCategory.MOVEMENT, completedAt = 9L, pleasure = 7, mastery = null)),
        safetyPlan = SafetyPlan(updatedAt = 3L, warningSigns = listOf("w"), trustedContacts = listOf(SafetyContact("A", "1")), professionals = listOf(SafetyContact("B")), reasonsToLive = listOf("r")),
        dhikr = listOf(DhikrProgress(dhikrId = "subhan", count = 33, day = "2026-12-12")),
        chatSessions = listOf(ChatSession(endedAt = 10L, tags = listOf("t"), moodSignal = 2, crisisTriggered = true,
            messages = listOf(ChatMessage(role = ChatRole.USER, text = "hi"), ChatMessage(role = ChatRole.ASSISTANT, text = "yo", nodeId = "start")))),
        voiceNotes = listOf(VoiceNote(category = VoiceCategory.VENT, title = "v", durationMs = 1500, sizeBytes = 99)),
        settings = AppSettings(lockEnabled = true, biometricEnabled = true, pinSalt = "s", pinHash = "h", lockTimeoutSeconds = 30,
            blockScreenshots = false, checkInReminderEnabled = true, checkInReminderMinutes = 600, worryTimeEnabled = true,
            worryTimeMinutes = 700, worryTimeDurationMinutes = 20, brivirenReminderEnabled = true, brivirenMorningMinutes = 400,
            brivirenEveningMinutes = 1000, themeMode = ThemeMode.DARK, themePalette = ThemePalette.SUNRISE, dialect = Dialect.MASRI,
            fontScale = FontScale.LARGE, countryCode = "SA", soundEnabled = false, hapticEnabled = false, saveChatTranscripts = false),
    )

    @Test
    fun everyRecordAndSettingSurvivesEncodeAndDecode() {
        // Equality is structural through AppData's equals, so any field lost or changed by
        // encoding fails here.
        assertEquals(data, AppDataJson.decode(AppDataJson.encode(data)))
        // An empty byte array must decode to a default AppData rather than throw.
        assertEquals(AppData(), AppDataJson.decode(ByteArray(0)))
    }

    @Test
    fun damagedEntryIsDroppedWhileTheRestLoads() {
        val root = JSONObject(String(AppDataJson.encode(data)))
        // Appends two bad mood entries: an object carrying only "mood", and a bare string. The
        // assertion on moods below expects both to be skipped.
        root.getJSONArray("moods").put(JSONObject().put("mood", 3)).put("not an object")
        // Removes createdAt from the first worry only. The test expects that worry to be dropped
        // and the second one kept.
        root.getJSONArray("worries").getJSONObject(0).remove("createdAt")
        // Gives themeMode an enum name that does not exist and deletes lockTimeoutSeconds. Each
        // damaged setting is checked on its own below.
        root.getJSONObject("settings").put("themeMode", "NEON").remove("lockTimeoutSeconds")

        val decoded = AppDataJson.decode(root.toString().toByteArray())

        assertEquals(data.moods, decoded.moods)
        // Only the worry that kept its createdAt survives.
        assertEquals(listOf(data.worries[1]), decoded.worries)
        // An unknown theme name decodes as ThemeMode.SYSTEM rather than failing the whole settings
        // object.
        assertEquals(ThemeMode.SYSTEM, decoded.settings.themeMode)
        // A missing setting takes the AppSettings default (not the fixture's 30), so one lost key
        // does not reset the other settings.
        assertEquals(AppSettings().lockTimeoutSeconds, decoded.settings.lockTimeoutSeconds)
        // Chat sessions were not edited, so damage elsewhere must not spill into them.
        assertEquals(data.chatSessions, decoded.chatSessions)
        // The null mastery must come back null after org.json rewrites the text, not as a number.
        assertNull(decoded.activities.single().mastery)
    }
}
