package net.draletec.rifq.data

/**
 * App-wide settings: lock, reminders and appearance preferences. Reminder
 * times are stored as minutes-of-day.
 */
data class AppSettings(
    // Lock
    val lockEnabled: Boolean = false,
    val biometricEnabled: Boolean = false,
    val pinSalt: String = "",
    val pinHash: String = "",
    // Auto-lock timeout in seconds
    val lockTimeoutSeconds: Int = 60,
    val blockScreenshots: Boolean = true,

    // Reflective check-in reminder
    val checkInReminderEnabled: Boolean = false,
    val checkInReminderMinutes: Int = 20 * 60,   // 8:00 PM

    // Worry time reminder
    val worryTimeEnabled: Boolean = false,
    val worryTimeMinutes: Int = 18 * 60,
    val worryTimeDurationMinutes: Int = 15,

    // Briviren reminders, off by default
    val brivirenReminderEnabled: Boolean = false,
    val brivirenMorningMinutes: Int = 7 * 60,
    val brivirenEveningMinutes: Int = 17 * 60,

    // Appearance / preferences
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val themePalette: ThemePalette = ThemePalette.CALM,
    val dialect: Dialect = Dialect.FUSHA,
    val fontScale: FontScale = FontScale.NORMAL,   // user font-size control
    val countryCode: String = "EG",
    val soundEnabled: Boolean = true,
    val hapticEnabled: Boolean = true,
    val saveChatTranscripts: Boolean = true,
) {
    /**
     * True if any one of the three reminder kinds is on; the times, such as checkInReminderMinutes
     * = 1200 for 8:00 PM, play no part.
     */
    val anyReminderEnabled: Boolean get() =
        checkInReminderEnabled || worryTimeEnabled || brivirenReminderEnabled

    /**
     * A PIN counts as set only when both the hash and its salt are non-blank, so a stored hash
     * with an empty salt (or the defaults of "") reads as no PIN.
     */
    val hasPin: Boolean get() = pinHash.isNotBlank() && pinSalt.isNotBlank()
}
