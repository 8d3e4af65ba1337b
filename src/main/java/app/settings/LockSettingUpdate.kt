package app.settings

import net.draletec.rifq.data.AppSettings

/**
 * count is stored as the lock timeout in seconds, alongside the lock flag.
 */
class LockSettingUpdate(private val count: Int, val enabled: Boolean) :
    (AppSettings) -> AppSettings {
    override fun invoke(settings: AppSettings): AppSettings {
        return settings.copy(lockEnabled = enabled, lockTimeoutSeconds = count)
    }
}
