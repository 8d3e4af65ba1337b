package app.settings

import net.draletec.rifq.data.AppSettings

/**
 * timeoutSeconds is stored as the lock timeout, alongside the lock flag.
 */
class LockSettingUpdate(private val timeoutSeconds: Int, val enabled: Boolean) :
    (AppSettings) -> AppSettings {
    override fun invoke(settings: AppSettings): AppSettings {
        return settings.copy(lockEnabled = enabled, lockTimeoutSeconds = timeoutSeconds)
    }
}
