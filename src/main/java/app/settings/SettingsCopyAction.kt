package app.settings

import net.draletec.rifq.data.AppSettings

/**
 * Writes one reminder's enabled flag, hour and minute; mode 0 selects the check-in reminder and
 * every other mode falls through to the worry reminder.
 */
class SettingsCopyAction(val firstValue: Int, val secondValue: Int, val mode: Int, val enabled: Boolean) :
    (AppSettings) -> AppSettings {
    override fun invoke(settings: AppSettings): AppSettings {
        return when (mode) {
            0 -> settings.copy(
                checkInReminderEnabled = enabled,
                checkInReminderMinutes = firstValue * 60 + secondValue
            )
            else -> settings.copy(
                worryTimeEnabled = enabled,
                worryTimeMinutes = firstValue * 60 + secondValue
            )
        }
    }
}
