/*
 * Renders the settings destination. It reads the current app data from the shared MutableState and
 * passes it to SettingsScreens.settingsPage, along with the notification flag, the permission
 * callback and a set of handlers bound to the view model. Each handler goes through the private
 * cached helper, which stores it in a composer slot keyed by the view model, or by the controller
 * for the voice-notes callback. As a result, settingsPage gets the same function objects on every
 * recomposition until that key changes.
 */
package app.navigation

import app.screens2.SettingsScreens
import app.settings.RifqUiState
import app.settings.SettingsViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class SettingsRoute(
    private val appDataState: MutableState<RifqUiState>,
    private val viewModel: SettingsViewModel,
    private val onRequestNotificationPermission: () -> Unit,
    private val navController: NavHostController,
    private val notificationsGranted: Boolean,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Reading .value during composition makes this content recompose when the state holder is
        // given new data.
        val appData = appDataState.value.data
        // The cached calls run in argument order and each one uses its own composer slots. Adding,
        // removing, reordering or conditionally skipping one shifts the slots the later calls
        // read, and hands those calls values stored by a different call.
        SettingsScreens.settingsPage(
            data = appData,
            notificationsGranted = notificationsGranted,
            onRequestNotifications = onRequestNotificationPermission,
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
    private inline fun <T> Composer.cached(key: Any?, create: () -> T): T {
        // Must run before rememberedValue() so the slot read and the key comparison stay in step with the
        // composer's slot order.
        val keyChanged = changedInstance(key)
        var value = rememberedValue()
        // Composer.Empty marks an empty slot; the first composition always creates and stores a value.
        if (keyChanged || value === Composer.Empty) {
            value = create()
            updateRememberedValue(value)
        }
        // The unchecked cast holds because each call site reads back only what its own create
        // stored, as long as the slot order stays fixed.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
