package net.draletec.rifq

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.briviren.DialectPhrases
import app.navigation.RouteActions
import app.navigation.RouteCallbacks
import app.navigation.ScreenRoutes
import app.screens2.AgeAndTermsContent
import app.screens2.HomeScreen
import app.screens2.LoadingContent
import app.screens2.SettingsScreens
import app.screens2.UnlockContent
import app.settings.SettingsViewModel
import app.ui.components.NavigationItems

/**
 * The app's root: the loading screen, then age and terms, then the lock screen, and finally the
 * scaffold with the bottom bar, the snackbar for messages and the navigation host.
 */
@Composable
fun RifqRoot(
    viewModel: SettingsViewModel,
    notificationsGranted: Boolean,
    onRequestNotificationPermission: () -> Unit,
) {
    val navController = rememberNavController()
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    val uiState = viewModel.stateView.collectAsState()
    val hostState = remember { SnackbarHostState() }
    val message = uiState.value.message
    // Each message is shown once, then cleared.
    LaunchedEffect(message) {
        if (message != null) {
            hostState.showSnackbar(message)
            viewModel.showMessage(null)
        }
    }
    val state = uiState.value
    CompositionLocalProvider(DialectPhrases.LocalDialect provides state.data.settings.dialect) {
        when {
            state.isLoading -> LoadingContent()
            !state.data.acceptedAgeAndTerms ->
                AgeAndTermsContent(state.data.settings.dialect, viewModel::setDialect, viewModel::acceptAgeAndTerms)
            state.isLocked ->
                UnlockContent(state.data.settings.biometricEnabled, viewModel::unlockWithPin, viewModel::unlockWithBiometric)
            else -> Scaffold(
                bottomBar = { BottomBar(route, navController) },
                snackbarHost = { SnackbarHost(hostState) },
            ) { innerPadding ->
                NavHost(navController, startDestination = "home", modifier = Modifier.padding(innerPadding)) {
                    composable("home") {
                        val nav = navController
                        HomeScreen(
                            uiState.value.data, RouteCallbacks(nav, 2), RouteCallbacks(nav, 4), RouteCallbacks(nav, 5),
                            RouteCallbacks(nav, 6), RouteCallbacks(nav, 7), RouteCallbacks(nav, 8), RouteCallbacks(nav, 9),
                            RouteCallbacks(nav, 10), RouteCallbacks(nav, 11), RouteCallbacks(nav, 12), RouteCallbacks(nav, 3),
                        ) { id -> RouteActions(nav, 5)(id) }
                    }

                    // ROUTES: home issue: crisis, explore

                    // ROUTES: mood and screening issues: check-in, journal, questionnaire/{type}, screenings

                    // ROUTES: thought, activity and worry issue: thought-record, activation, worry-time

                    // ROUTES: OCD and exposure issue: ocd-hub, ocd-cycle, exposure-ladder, exposure-session/{stepId}

                    // ROUTES: safety plan, breathing, grounding, dhikr and article issues: safety-plan, breathing, grounding, dhikr, dhikr/{categoryId}, article/{id}

                    // ROUTES: chat and voice-note issues: chat, voice-notes

                    composable("settings") {
                        val vm = viewModel
                        SettingsScreens.settingsPage(
                            data = uiState.value.data,
                            compact = notificationsGranted,
                            onClose = onRequestNotificationPermission,
                            onExport = vm::exportBackup,
                            onImport = vm::importBackup,
                            onDeleteAll = vm::deleteAll,
                            onSetPin = vm::setPin,
                            onDisableLock = vm::disableLock,
                            onSetBiometric = vm::setBiometricEnabled,
                            onSetLockTimeout = vm::setLockTimeout,
                            onSetBlockScreenshots = vm::setBlockScreenshots,
                            onSetTheme = vm::setThemeMode,
                            onSetPalette = vm::setThemePalette,
                            onSetDialect = vm::setDialect,
                            onSetFontScale = vm::setFontScale,
                            onSetSoundEnabled = vm::setSoundEnabled,
                            onSetHapticEnabled = vm::setHapticEnabled,
                            onSetSaveChatTranscripts = vm::setSaveChatTranscripts,
                            onDeleteChatHistory = vm::deleteChatHistory,
                            onOpenVoiceNotes = RouteCallbacks(navController, 14),
                            onSetCountry = vm::setCountry,
                            onSetCheckInReminder = vm::setCheckInReminder,
                            onSetWorryTimeReminder = vm::setWorryTimeReminder,
                            onSetBrivirenReminder = vm::setBrivirenReminder,
                        )
                    }
                }
            }
        }
    }
}

/** The tabs of ScreenRoutes.ROUTES, shown only on those routes. */
@Composable
private fun BottomBar(route: String?, navController: NavHostController) {
    if (route !in ScreenRoutes.ROUTES) return
    NavigationBar {
        for (item in NavigationItems.items) {
            val selected = route == item.route
            NavigationBarItem(
                selected = selected,
                onClick = { RouteActions(navController, 4)(item.route) },
                icon = { Icon(if (selected) item.selectedIcon else item.icon, contentDescription = null) },
                label = { Text(item.label) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = MaterialTheme.colorScheme.primary,
                    selectedTextColor = MaterialTheme.colorScheme.primary,
                    indicatorColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.14f),
                ),
            )
        }
    }
}
