/*
 * The whole UI runs from SettingsViewModel.stateView: RifqRoot collects it once, and each
 * destination reads uiState.value.data and passes viewModel methods back down as callbacks. A
 * screen's change therefore goes up into the view model, which publishes new state and recomposes
 * the reader. A shared NavHostController links the NavHost and BottomBar; the bar reads the
 * current route from its back stack to decide whether it appears and which tab is selected. A
 * message in the state travels into a SnackbarHostState and is then cleared through the view
 * model.
 */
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
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.briviren.BrivirenData
import app.briviren.BrivirenIndex
import app.briviren.DialectPhrases
import app.navigation.DispatchLambda
import app.navigation.NavigateCoroutine
import app.navigation.NavigateToRouteAction
import app.navigation.RouteActions
import app.navigation.RouteCallbacks
import app.navigation.ScreenRoutes
import app.navigation.ToolCompletionHandler
import app.navigation.VoiceRecorderFactory
import app.screens2.ActivityListScreen
import app.screens2.AgeAndTermsContent
import app.screens2.ArticleContent
import app.screens2.ChatScreen
import app.screens2.CrisisScreen
import app.screens2.DashboardScreen
import app.screens2.DhikrCategoriesScreen
import app.screens2.DhikrScreen
import app.screens2.EmotionFirstScreen
import app.screens2.EntryFormScreen
import app.screens2.ExposureScreen
import app.screens2.ExposureSessionScreen
import app.screens2.GroundingContent
import app.screens2.HomeScreen
import app.screens2.LoadingContent
import app.screens2.MoodScreen
import app.screens2.SafetyPlanScreen
import app.screens2.ScreeningContent
import app.screens2.ScreeningHistoryScreen
import app.screens2.SettingsScreens
import app.screens2.ToolsMenu
import app.screens2.UnlockContent
import app.screens2.VoiceNoteComposables
import app.screens2.WorriesScreen
import app.screens2.breathingScreen
import app.screens2.showThoughtHistory
import app.settings.SettingsViewModel
import app.ui.components.NavigationItems
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import net.draletec.rifq.audio.VoiceRecorder
import net.draletec.rifq.data.ScreeningType
import net.draletec.rifq.data.VoiceCategory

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
    // The controller is remembered, so every callback built below and BottomBar act on the same
    // back stack across recompositions.
    val nav = rememberNavController()
    // Reading the back stack as state makes RifqRoot recompose on each destination change. route
    // is null until the graph has an entry.
    val entry by nav.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    // This is kept as a State object rather than delegated. Each destination lambda reads
    // uiState.value itself and so gets the latest data when it recomposes.
    val uiState = viewModel.stateView.collectAsState()
    // The host must outlive recompositions. A new instance on each pass would drop the snackbar
    // currently shown.
    val hostState = remember { SnackbarHostState() }
    val message = uiState.value.message
    // Each message is shown once, then cleared.
    LaunchedEffect(message) {
        if (message != null) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so the clear
            // below happens only after it has been seen.
            hostState.showSnackbar(message)
            // Clearing sets the key to null, which restarts the effect once more; the null check
            // makes that pass do nothing.
            viewModel.showMessage(null)
        }
    }
    val state = uiState.value
    // The dialect is provided around every branch, including the terms screen. A setDialect call
    // made there re-renders the text in the new dialect at once.
    CompositionLocalProvider(DialectPhrases.LocalDialect provides state.data.settings.dialect) {
        // The order of the branches matters. While loading, nothing else shows, and the terms
        // screen takes precedence over the lock screen, so a locked user who has not yet accepted
        // sees the terms first.
        when {
            state.isLoading -> LoadingContent()
            !state.data.acceptedAgeAndTerms ->
                AgeAndTermsContent(state.data.settings.dialect, viewModel::setDialect, viewModel::acceptAgeAndTerms)
            state.isLocked ->
                UnlockContent(state.data.settings.biometricEnabled, viewModel::unlockWithPin, viewModel::unlockWithBiometric)
            else -> Scaffold(
                bottomBar = { BottomBar(route, nav) },
                snackbarHost = { SnackbarHost(hostState) },
            ) { innerPadding ->
                NavHost(nav, startDestination = "home", modifier = Modifier.padding(innerPadding)) {
                    // "home" is the start destination. Each RouteCallbacks is built from nav and
                    // an integer and does nothing until the screen invokes it.
                    composable("home") {
                        HomeScreen(
                            uiState.value.data, RouteCallbacks(nav, 2), RouteCallbacks(nav, 4), RouteCallbacks(nav, 5),
                            RouteCallbacks(nav, 6), RouteCallbacks(nav, 7), RouteCallbacks(nav, 8), RouteCallbacks(nav, 9),
                            RouteCallbacks(nav, 10), RouteCallbacks(nav, 11), RouteCallbacks(nav, 12), RouteCallbacks(nav, 3),
                        ) { id -> RouteActions(nav, 5)(id) }
                    }

                    composable("crisis") {
                        val data = uiState.value.data
                        // Whether a voice note of the category "رسالة لنفسي وقت الضيق" exists.
                        val hasSelfMessage = data.voiceNotes.any { it.category == VoiceCategory.FOR_HARD_TIMES }
                        CrisisScreen(
                            data.settings.countryCode, data.safetyPlan, hasSelfMessage, NavigateToRouteAction(nav, 3)::invoke,
                            NavigateToRouteAction(nav, 4)::invoke, NavigateToRouteAction(nav, 5)::invoke, NavigateToRouteAction(nav, 6)::invoke,
                        )
                    }
                    composable("explore") {
                        // The dashboard receives the whole data object plus ten navigation
                        // actions; it never receives the view model.
                        DashboardScreen(
                            uiState.value.data, NavigateToRouteAction(nav, 20)::invoke, NavigateToRouteAction(nav, 21)::invoke,
                            NavigateToRouteAction(nav, 22)::invoke, NavigateToRouteAction(nav, 23)::invoke, NavigateToRouteAction(nav, 24)::invoke,
                            NavigateToRouteAction(nav, 25)::invoke, NavigateToRouteAction(nav, 26)::invoke, NavigateToRouteAction(nav, 27)::invoke,
                            NavigateToRouteAction(nav, 28)::invoke, NavigateToRouteAction(nav, 29)::invoke,
                        )
                    }

                    composable("check-in") {
                        // A completed check-in goes to a ToolCompletionHandler that holds both
                        // viewModel and nav, so saving and any navigation afterwards are handled
                        // together.
                        EmotionFirstScreen({ NavigateToRouteAction(nav, 9)() }) { entry -> ToolCompletionHandler(1, viewModel, nav)(entry) }
                    }
                    // The journal only reads data and gets no callbacks.
                    composable("journal") { MoodScreen(uiState.value.data) }
                    // {type} is a path argument, read as a string from the entry's arguments.
                    composable("questionnaire/{type}") { entry ->
                        // An unknown or missing type falls back to PHQ-9.
                        val type = runCatching { ScreeningType.valueOf(entry.arguments?.getString("type") ?: "") }
                            .getOrDefault(ScreeningType.PHQ9)
                        // The country code comes from settings and is passed with the screening
                        // type.
                        ScreeningContent(
                            type, uiState.value.data.settings.countryCode,
                            { NavigateToRouteAction(nav, 16)() }, { NavigateToRouteAction(nav, 17)() },
                        ) { result -> ToolCompletionHandler(2, viewModel, nav)(result) }
                    }
                    composable("screenings") {
                        // Choosing a type in the history list goes to a RouteActions built with
                        // nav.
                        ScreeningHistoryScreen(uiState.value.data.screenings, { type -> RouteActions(nav, 3)(type) }) {
                            NavigateToRouteAction(nav, 19)()
                        }
                    }

                    composable("thought-record") {
                        // Deleting passes only record.id to the view model, not the record itself.
                        showThoughtHistory(
                            uiState.value.data.thoughtRecords, NavigateToRouteAction(nav, 15)::invoke,
                            viewModel::addThoughtRecord,
                        ) { record -> viewModel.deleteThoughtRecord(record.id) }
                    }
                    composable("activation") {
                        // Add, complete and delete are passed as method references, so the list
                        // screen changes data only through the view model.
                        ActivityListScreen(
                            uiState.value.data.activities, NavigateToRouteAction(nav, 2)::invoke,
                            viewModel::addActivity, viewModel::completeActivity, viewModel::deleteActivity,
                        )
                    }
                    composable("worry-time") {
                        // The session length in minutes is read from settings on each
                        // recomposition.
                        WorriesScreen(
                            uiState.value.data.worries, uiState.value.data.settings.worryTimeDurationMinutes,
                            NavigateToRouteAction(nav, 7)::invoke, viewModel::addWorry, viewModel::processWorry, viewModel::deleteWorry,
                        )
                    }

                    composable("ocd-hub") {
                        ToolsMenu(
                            { NavigateToRouteAction(nav, 11)() }, { NavigateToRouteAction(nav, 12)() },
                            { NavigateToRouteAction(nav, 13)() }, { NavigateToRouteAction(nav, 14)() },
                        ) { id -> RouteActions(nav, 2)(id) }
                    }
                    composable("ocd-cycle") {
                        // A finished entry goes through a ToolCompletionHandler, like the check-in
                        // and screening results.
                        EntryFormScreen(RouteCallbacks(nav, 0)) { entry -> ToolCompletionHandler(3, viewModel, nav)(entry) }
                    }
                    composable("exposure-ladder") {
                        val data = uiState.value.data
                        // Sessions are passed with the steps, so the ladder can show results for
                        // each step.
                        ExposureScreen(
                            data.exposureSteps, data.exposureSessions, { NavigateToRouteAction(nav, 1)() },
                            viewModel::addExposureStep, viewModel::deleteExposureStep,
                        ) { step -> RouteActions(nav, 0)(step) }
                    }
                    // stepId is read as a string and compared with each step's id.
                    composable("exposure-session/{stepId}") { entry ->
                        val stepId = entry.arguments?.getString("stepId")
                        // The lookup runs on every recomposition against the current list.
                        // Deleting the step while this screen is open turns step into null and
                        // takes the else branch.
                        val step = uiState.value.data.exposureSteps.firstOrNull { it.id == stepId }
                        // A step that no longer exists leaves the screen from an effect.
                        if (step != null) {
                            ExposureSessionScreen(step, { NavigateToRouteAction(nav, 8)() }) { session ->
                                ToolCompletionHandler(0, viewModel, nav)(session)
                            }
                        } else {
                            // Keyed on Unit, this runs once when the branch enters composition,
                            // not on each recomposition.
                            LaunchedEffect(Unit, NavigateCoroutine(nav, null, 0) as suspend CoroutineScope.() -> Unit)
                        }
                    }

                    composable("safety-plan") {
                        // Plan edits go through a DispatchLambda holding viewModel rather than a
                        // direct method reference.
                        SafetyPlanScreen(
                            uiState.value.data.safetyPlan, RouteCallbacks(nav, 18),
                            { plan -> DispatchLambda(0, viewModel)(plan) }, RouteCallbacks(nav, 19),
                        )
                    }
                    composable("breathing") { breathingScreen(RouteCallbacks(nav, 1)) }
                    composable("grounding") {
                        GroundingContent(RouteCallbacks(nav, 15), RouteCallbacks(nav, 16))
                    }
                    composable("dhikr") {
                        // Only category.id is passed on, and it becomes the {categoryId} argument
                        // read below.
                        DhikrCategoriesScreen({ NavigateToRouteAction(nav, 10)() }) { category -> RouteActions(nav, 1)(category.id) }
                    }
                    composable("dhikr/{categoryId}") { entry ->
                        // A missing categoryId becomes "", which matches no category.
                        val categoryId = entry.arguments?.getString("categoryId") ?: ""
                        // Categories come from the static BrivirenData list, not from user data.
                        val category = BrivirenData.categories.firstOrNull { it.id == categoryId }
                        if (category != null) {
                            val data = uiState.value.data
                            // Locale.US keeps the digits and the pattern the same whatever the
                            // device locale is. The device's default time zone decides the day,
                            // and the value is recomputed on each recomposition.
                            val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                            DhikrScreen(
                                category, data.dhikr, today, data.settings.soundEnabled, data.settings.hapticEnabled,
                                { NavigateToRouteAction(nav, 18)() }, viewModel::incrementDhikr, viewModel::resetDhikr,
                            )
                        } else {
                            // unknown category: leave the screen from an effect
                            LaunchedEffect(Unit, NavigateCoroutine(nav, null, 1) as suspend CoroutineScope.() -> Unit)
                        }
                    }
                    composable("article/{id}") { entry ->
                        val article = BrivirenIndex.articlesById[entry.arguments?.getString("id")]
                        if (article != null) {
                            ArticleContent(article) { NavigateToRouteAction(nav, 0)() }
                        } else {
                            // As in the other argument routes, leaving runs once from an effect
                            // rather than during composition.
                            LaunchedEffect(Unit, NavigateCoroutine(nav, null, 2) as suspend CoroutineScope.() -> Unit)
                        }
                    }

                    composable("chat") {
                        // Chat has its own state flow, separate from stateView, and is delegated
                        // so that chatState always holds the latest value.
                        val chatState by viewModel.chatStateView.collectAsState()
                        // A new chat starts at the dialect graph's opening node; a conversation
                        // left for a tool is resumed.
                        LaunchedEffect(Unit) {
                            // The check reads chatStateView.value at launch, and the effect runs
                            // once each time this destination is entered.
                            if (viewModel.chatStateView.value.messages.isEmpty()) viewModel.refreshChatGraph()
                        }
                        ChatScreen(
                            chatState.messages, chatState.replies, chatState.allowInput, chatState.crisisLocked,
                            {
                                // The session is saved before the pop, so it is stored while this
                                // entry is still on the back stack.
                                viewModel.saveChatSession()
                                nav.popBackStack()
                            },
                            viewModel::sendChatText, viewModel::selectChatReply,
                            { action -> ToolCompletionHandler(4, viewModel, nav)(action) }, RouteCallbacks(nav, 13),
                        )
                    }
                    composable("voice-notes") {
                        // The context is captured here so the recorder factory can build a
                        // VoiceRecorder each time the screen asks for one.
                        val context = LocalContext.current
                        VoiceNoteComposables.VoiceNotesScreen(
                            uiState.value.data.voiceNotes, null, RouteCallbacks(nav, 17), viewModel::addVoiceNote,
                            viewModel::deleteVoiceNote, viewModel::renameVoiceNote, viewModel::loadVoiceBytes,
                            { VoiceRecorderFactory(context, 0)() as VoiceRecorder }, viewModel.repository.voice,
                        )
                    }

                    composable("settings") {
                        // The notification flag and request come from RifqRoot's own parameters,
                        // not from stateView, so the caller owns the permission state. Every other
                        // setting is a view-model method reference.
                        SettingsScreens.settingsPage(
                            data = uiState.value.data,
                            notificationsGranted = notificationsGranted,
                            onRequestNotifications = onRequestNotificationPermission,
                            onExport = viewModel::exportBackup,
                            onImport = viewModel::importBackup,
                            onDeleteAll = viewModel::deleteAll,
                            onSetPin = viewModel::setPin,
                            onDisableLock = viewModel::disableLock,
                            onSetBiometric = viewModel::setBiometricEnabled,
                            onSetLockTimeout = viewModel::setLockTimeout,
                            onSetBlockScreenshots = viewModel::setBlockScreenshots,
                            onSetTheme = viewModel::setThemeMode,
                            onSetPalette = viewModel::setThemePalette,
                            onSetDialect = viewModel::setDialect,
                            onSetFontScale = viewModel::setFontScale,
                            onSetSoundEnabled = viewModel::setSoundEnabled,
                            onSetHapticEnabled = viewModel::setHapticEnabled,
                            onSetSaveChatTranscripts = viewModel::setSaveChatTranscripts,
                            onDeleteChatHistory = viewModel::deleteChatHistory,
                            onOpenVoiceNotes = RouteCallbacks(nav, 14),
                            onSetCountry = viewModel::setCountry,
                            onSetCheckInReminder = viewModel::setCheckInReminder,
                            onSetWorryTimeReminder = viewModel::setWorryTimeReminder,
                            onSetBrivirenReminder = viewModel::setBrivirenReminder,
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
    // No bar is drawn for null or non-tab routes, so the Scaffold's innerPadding reserves no
    // bottom space on those screens.
    if (route !in ScreenRoutes.ROUTES) return
    NavigationBar {
        for (item in NavigationItems.items) {
            // Selection is an exact string match against the current route, so a route with an
            // argument in its pattern never highlights a tab.
            val selected = route == item.route
            // The indicator uses primary at 14% alpha, so it follows whichever palette and mode
            // ThemeContent chose.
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
