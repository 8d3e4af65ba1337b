/*
 * Builds a settings transform that sets one of two reminders: mode 0 sets the check-in reminder,
 * and any other mode sets worry time.
 */
package app.settings

import net.draletec.rifq.data.AppSettings

class SettingsCopyAction(val hour: Int, val minute: Int, val mode: Int, val enabled: Boolean) :
    (AppSettings) -> AppSettings {
    override fun invoke(settings: AppSettings): AppSettings {
        return when (mode) {
            0 -> settings.copy(
                checkInReminderEnabled = enabled,
                checkInReminderMinutes = hour * 60 + minute
            )
            else -> settings.copy(
                worryTimeEnabled = enabled,
                worryTimeMinutes = hour * 60 + minute
            )
        }
    }
}
