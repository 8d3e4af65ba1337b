package app.navigation

import app.screens2.SettingsScreens
import app.settings.RifqUiState
import app.settings.SettingsViewModel
import app.actions.g1_2
import app.actions.m_2
import app.actions.t_2
import t4.z_2

/**
 * Navigation destination content for the settings page; wires each settings callback to the view
 * model so the screen holds no state of its own.
 */
class SettingsRoute(
    private val appDataState: g1_2<RifqUiState>,
    private val viewModel: SettingsViewModel,
    private val onClose: () -> Unit,
    private val navController: z_2,
    private val compact: Boolean,
) : (t.j_2, t4.j_2, t_2, Int) -> Unit {
    /**
     * Re-reads appDataState on every call, so the page recomposes with the latest data.
     */
    override fun invoke(
        scope: t.j_2,
        backStackEntry: t4.j_2,
        composer: t_2,
        changed: Int
    ) {
        val appData = appDataState.value.data
        SettingsScreens.settingsPage(
            data = appData,
            notificationsGranted = compact,
            onRequestNotifications = onClose,
            onExport = composer.cached(viewModel) { viewModel::exportBackup },
            onImport = composer.cached(viewModel) { viewModel::importBackup },
            onDeleteAll = composer.cached(viewModel) { viewModel::deleteAll },
            onSetPin = composer.cached(viewModel) { viewModel::setPin },
            onDisableLock = composer.cached(viewModel) { viewModel::disableLock },
            onSetBiometric = composer.cached(viewModel) { viewModel::setBiometricEnabled },
            onSetLockTimeout = composer.cached(viewModel) { viewModel::setLockTimeout },
            onSetBlockScreenshots = composer.cached(viewModel) { viewModel::setBlockScreenshots },
            onSetTheme = composer.cached(viewModel) { viewModel::setThemeMode },
            onSetPalette = composer.cached(viewModel) { viewModel::setThemePalette },
            onSetDialect = composer.cached(viewModel) { viewModel::setDialect },
            onSetFontScale = composer.cached(viewModel) { viewModel::setFontScale },
            onSetSoundEnabled = composer.cached(viewModel) { viewModel::setSoundEnabled },
            onSetHapticEnabled = composer.cached(viewModel) { viewModel::setHapticEnabled },
            onSetSaveChatTranscripts = composer.cached(viewModel) { viewModel::setSaveChatTranscripts },
            onDeleteChatHistory = composer.cached(viewModel) { viewModel::deleteChatHistory },
            onOpenVoiceNotes = composer.cached(navController) { RouteCallbacks(navController, 14) },
            onSetCountry = composer.cached(viewModel) { viewModel::setCountry },
            onSetCheckInReminder = composer.cached(viewModel) { viewModel::setCheckInReminder },
            onSetWorryTimeReminder = composer.cached(viewModel) { viewModel::setWorryTimeReminder },
            onSetBrivirenReminder = composer.cached(viewModel) { viewModel::setBrivirenReminder },
            composer = composer,
            changed = 0
        )
    }

    // Returns the value stored in the composer's current slot, recreating it when the key changed
    // or nothing has been stored yet.
    private inline fun <T> t_2.cached(key: Any?, create: () -> T): T {
        // Must run before K() so the slot read and the key comparison stay in step with the
        // composer's slot order.
        val keyChanged = h(key)
        var value = K()
        // m_2.a marks an empty slot; the first composition always creates and stores a value.
        if (keyChanged || value === m_2.a) {
            value = create()
            f0(value)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
