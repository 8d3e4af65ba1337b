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
import app.briviren.BrivirenData
import app.briviren.BrivirenIndex
import app.navigation.DispatchLambda
import app.navigation.NavigateCoroutine
import app.navigation.NavigateToRouteAction
import app.screens2.ArticleContent
import app.screens2.DhikrCategoriesScreen
import app.screens2.DhikrScreen
import app.screens2.GroundingContent
import app.screens2.SafetyPlanScreen
import app.screens2.breathingScreen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.navigation.RouteActions
import app.navigation.RouteCallbacks
import app.navigation.ScreenRoutes
import app.screens2.AgeAndTermsContent
import app.screens2.HomeScreen
import app.screens2.LoadingContent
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

                    composable("safety-plan") {
                        val nav = navController
                        SafetyPlanScreen(
                            uiState.value.data.safetyPlan, RouteCallbacks(nav, 18),
                            { plan -> DispatchLambda(0, viewModel)(plan) }, RouteCallbacks(nav, 19),
                        )
                    }
                    composable("breathing") { breathingScreen(RouteCallbacks(navController, 1)) }
                    composable("grounding") {
                        GroundingContent(RouteCallbacks(navController, 15), RouteCallbacks(navController, 16))
                    }
                    composable("dhikr") {
                        val nav = navController
                        DhikrCategoriesScreen({ NavigateToRouteAction(nav, 10)() }) { category -> RouteActions(nav, 1)(category.id) }
                    }
                    composable("dhikr/{categoryId}") { entry ->
                        val nav = navController
                        // A missing categoryId becomes "", which matches no category.
                        val categoryId = entry.arguments?.getString("categoryId") ?: ""
                        val category = BrivirenData.categories.firstOrNull { it.id == categoryId }
                        if (category != null) {
                            val data = uiState.value.data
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
                        val nav = navController
                        val article = BrivirenIndex.articlesById[entry.arguments?.getString("id")]
                        if (article != null) {
                            ArticleContent(article) { NavigateToRouteAction(nav, 0)() }
                        } else {
                            LaunchedEffect(Unit, NavigateCoroutine(nav, null, 2) as suspend CoroutineScope.() -> Unit)
                        }
                    }

                    // ROUTES: chat and voice-note issues: chat, voice-notes

                    // ROUTES: settings issues: settings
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
