/*
 * Supplies screen content for destinations that show the app's stored data. invoke reads
 * appDataState during composition, which subscribes this content so that a new RifqUiState value
 * recomposes it, then hands the relevant parts of the data to one of four screens. Variant 0 is
 * the home screen, 1 the crisis screen, 2 the screening history, and any other value the
 * dashboard. Each screen also receives callback objects built from the NavHostController, stored
 * in the composer's slot table and rebuilt only when the nav instance differs from the one seen in
 * the previous composition.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens2.DashboardScreen
import app.screens2.HomeScreen
import app.screens2.CrisisScreen
import app.screens2.ScreeningHistoryScreen
import app.settings.RifqUiState

/** Content of the destinations that show the stored app data; [variant] selects the screen. */
class HomeScreenLambda(
    val nav: NavHostController,
    val appDataState: MutableState<RifqUiState>,
    val variant: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Slots are read by position within each branch. Adding, removing or reordering a remember
     * step shifts every later one, and the cast on the next read would then meet a value stored
     * for another callback.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changedFlags: Int) {
        // variant is a val, so the branch is fixed for each instance; variant 5 and variant -1
        // both show the dashboard.
        when (variant) {
            0 -> {
                // The whole data object is read from the current state value, so each
                // recomposition passes the value current at that time.
                val appData = appDataState.value.data
                // Eleven no-argument callbacks follow: RouteCallbacks codes 2 and 4 through 12,
                // then code 3 last. Argument position decides which control gets which callback,
                // so code 3 is the eleventh action, not the second.
                val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = RouteCallbacks(nav, 2); composer.updateRememberedValue(slotVal0) }
                val action0 = slotVal0 as () -> Unit
                // If nav is replaced by a new controller, changedInstance returns true here and a
                // new RouteCallbacks with code 4 is stored. With the same nav, the stored object
                // is returned unchanged.
                val changed1 = composer.changedInstance(nav); var slotVal1 = composer.rememberedValue(); if (changed1 || slotVal1 == Composer.Empty) { slotVal1 = RouteCallbacks(nav, 4); composer.updateRememberedValue(slotVal1) }
                val action1 = slotVal1 as () -> Unit
                val changed2 = composer.changedInstance(nav); var slotVal2 = composer.rememberedValue(); if (changed2 || slotVal2 == Composer.Empty) { slotVal2 = RouteCallbacks(nav, 5); composer.updateRememberedValue(slotVal2) }
                val action2 = slotVal2 as () -> Unit
                val changed3 = composer.changedInstance(nav); var slotVal3 = composer.rememberedValue(); if (changed3 || slotVal3 == Composer.Empty) { slotVal3 = RouteCallbacks(nav, 6); composer.updateRememberedValue(slotVal3) }
                val action3 = slotVal3 as () -> Unit
                val changed4 = composer.changedInstance(nav); var slotVal4 = composer.rememberedValue(); if (changed4 || slotVal4 == Composer.Empty) { slotVal4 = RouteCallbacks(nav, 7); composer.updateRememberedValue(slotVal4) }
                val action4 = slotVal4 as () -> Unit
                val changed5 = composer.changedInstance(nav); var slotVal5 = composer.rememberedValue(); if (changed5 || slotVal5 == Composer.Empty) { slotVal5 = RouteCallbacks(nav, 8); composer.updateRememberedValue(slotVal5) }
                val action5 = slotVal5 as () -> Unit
                val changed6 = composer.changedInstance(nav); var slotVal6 = composer.rememberedValue(); if (changed6 || slotVal6 == Composer.Empty) { slotVal6 = RouteCallbacks(nav, 9); composer.updateRememberedValue(slotVal6) }
                val action6 = slotVal6 as () -> Unit
                val changed7 = composer.changedInstance(nav); var slotVal7 = composer.rememberedValue(); if (changed7 || slotVal7 == Composer.Empty) { slotVal7 = RouteCallbacks(nav, 10); composer.updateRememberedValue(slotVal7) }
                val action7 = slotVal7 as () -> Unit
                val changed8 = composer.changedInstance(nav); var slotVal8 = composer.rememberedValue(); if (changed8 || slotVal8 == Composer.Empty) { slotVal8 = RouteCallbacks(nav, 11); composer.updateRememberedValue(slotVal8) }
                val action8 = slotVal8 as () -> Unit
                val changed9 = composer.changedInstance(nav); var slotVal9 = composer.rememberedValue(); if (changed9 || slotVal9 == Composer.Empty) { slotVal9 = RouteCallbacks(nav, 12); composer.updateRememberedValue(slotVal9) }
                val action9 = slotVal9 as () -> Unit
                val changed10 = composer.changedInstance(nav); var slotVal10 = composer.rememberedValue(); if (changed10 || slotVal10 == Composer.Empty) { slotVal10 = RouteCallbacks(nav, 3); composer.updateRememberedValue(slotVal10) }
                val action10 = slotVal10 as () -> Unit
                // This is the only one-argument callback on the home screen, RouteActions with
                // code 5, and it is passed last before the composer.
                val changed11 = composer.changedInstance(nav); var slotVal11 = composer.rememberedValue(); if (changed11 || slotVal11 == Composer.Empty) { slotVal11 = RouteActions(nav, 5); composer.updateRememberedValue(slotVal11) }
                HomeScreen(appData, action0, action1, action2, action3, action4, action5, action6, action7, action8, action9, action10, slotVal11 as (Any?) -> Unit, composer, 0)
                return Unit
            }
            1 -> {
                // The crisis screen needs three values from the data: the country code from
                // settings, the safety plan, and a flag derived from the voice notes.
                val countryCode = appDataState.value.data.settings.countryCode
                val safetyPlan = appDataState.value.data.safetyPlan
                val voiceNotes = appDataState.value.data.voiceNotes
                // Whether a voice note of the category "رسالة لنفسي وقت الضيق" exists.
                val hasSelfMessage = voiceNotes.any { it.category == "\u0631\u0633\u0627\u0644\u0629 \u0644\u0646\u0641\u0633\u064a \u0648\u0642\u062a \u0627\u0644\u0636\u064a\u0642" }
                // The four crisis callbacks are NavigateToRouteAction codes 3 to 6, passed in code
                // order after the three data values.
                val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = NavigateToRouteAction(nav, 3); composer.updateRememberedValue(slotVal0) }
                val action0 = slotVal0 as () -> Unit
                val changed1 = composer.changedInstance(nav); var slotVal1 = composer.rememberedValue(); if (changed1 || slotVal1 == Composer.Empty) { slotVal1 = NavigateToRouteAction(nav, 4); composer.updateRememberedValue(slotVal1) }
                val action1 = slotVal1 as () -> Unit
                val changed2 = composer.changedInstance(nav); var slotVal2 = composer.rememberedValue(); if (changed2 || slotVal2 == Composer.Empty) { slotVal2 = NavigateToRouteAction(nav, 5); composer.updateRememberedValue(slotVal2) }
                val action2 = slotVal2 as () -> Unit
                val changed3 = composer.changedInstance(nav); var slotVal3 = composer.rememberedValue(); if (changed3 || slotVal3 == Composer.Empty) { slotVal3 = NavigateToRouteAction(nav, 6); composer.updateRememberedValue(slotVal3) }
                // hasSelfMessage is recomputed on each composition, so adding or removing a
                // matching note changes it on the next recomposition.
                CrisisScreen(countryCode, safetyPlan, hasSelfMessage, action0, action1, action2, slotVal3 as () -> Unit, composer, 0)
            }
            2 -> {
                // The history screen gets the screenings list, a one-argument RouteActions
                // callback with code 3, and a no-argument NavigateToRouteAction with code 19, in
                // that order.
                val screenings = appDataState.value.data.screenings
                val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = RouteActions(nav, 3); composer.updateRememberedValue(slotVal0) }
                val callback0 = slotVal0 as (Any?) -> Unit
                val changed1 = composer.changedInstance(nav); var slotVal1 = composer.rememberedValue(); if (changed1 || slotVal1 == Composer.Empty) { slotVal1 = NavigateToRouteAction(nav, 19); composer.updateRememberedValue(slotVal1) }
                // The list is passed as it was read, so the history screen receives the screenings
                // in their stored order.
                ScreeningHistoryScreen(screenings, callback0, slotVal1 as () -> Unit, composer, 0)
            }
            else -> {
                // The dashboard takes the whole data object together with ten navigation callbacks
                // for consecutive NavigateToRouteAction codes 20 through 29.
                val appData = appDataState.value.data
                // These callbacks are keyed on nav alone because each is built only from nav and a
                // code, not from the data.
                val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = NavigateToRouteAction(nav, 20); composer.updateRememberedValue(slotVal0) }
                val action0 = slotVal0 as () -> Unit
                val changed1 = composer.changedInstance(nav); var slotVal1 = composer.rememberedValue(); if (changed1 || slotVal1 == Composer.Empty) { slotVal1 = NavigateToRouteAction(nav, 21); composer.updateRememberedValue(slotVal1) }
                val action1 = slotVal1 as () -> Unit
                val changed2 = composer.changedInstance(nav); var slotVal2 = composer.rememberedValue(); if (changed2 || slotVal2 == Composer.Empty) { slotVal2 = NavigateToRouteAction(nav, 22); composer.updateRememberedValue(slotVal2) }
                val action2 = slotVal2 as () -> Unit
                val changed3 = composer.changedInstance(nav); var slotVal3 = composer.rememberedValue(); if (changed3 || slotVal3 == Composer.Empty) { slotVal3 = NavigateToRouteAction(nav, 23); composer.updateRememberedValue(slotVal3) }
                val action3 = slotVal3 as () -> Unit
                val changed4 = composer.changedInstance(nav); var slotVal4 = composer.rememberedValue(); if (changed4 || slotVal4 == Composer.Empty) { slotVal4 = NavigateToRouteAction(nav, 24); composer.updateRememberedValue(slotVal4) }
                val action4 = slotVal4 as () -> Unit
                val changed5 = composer.changedInstance(nav); var slotVal5 = composer.rememberedValue(); if (changed5 || slotVal5 == Composer.Empty) { slotVal5 = NavigateToRouteAction(nav, 25); composer.updateRememberedValue(slotVal5) }
                val action5 = slotVal5 as () -> Unit
                val changed6 = composer.changedInstance(nav); var slotVal6 = composer.rememberedValue(); if (changed6 || slotVal6 == Composer.Empty) { slotVal6 = NavigateToRouteAction(nav, 26); composer.updateRememberedValue(slotVal6) }
                val action6 = slotVal6 as () -> Unit
                val changed7 = composer.changedInstance(nav); var slotVal7 = composer.rememberedValue(); if (changed7 || slotVal7 == Composer.Empty) { slotVal7 = NavigateToRouteAction(nav, 27); composer.updateRememberedValue(slotVal7) }
                val action7 = slotVal7 as () -> Unit
                val changed8 = composer.changedInstance(nav); var slotVal8 = composer.rememberedValue(); if (changed8 || slotVal8 == Composer.Empty) { slotVal8 = NavigateToRouteAction(nav, 28); composer.updateRememberedValue(slotVal8) }
                val action8 = slotVal8 as () -> Unit
                val changed9 = composer.changedInstance(nav); var slotVal9 = composer.rememberedValue(); if (changed9 || slotVal9 == Composer.Empty) { slotVal9 = NavigateToRouteAction(nav, 29); composer.updateRememberedValue(slotVal9) }
                // The tenth callback, code 29, is passed straight from its slot as the last
                // action.
                DashboardScreen(appData, action0, action1, action2, action3, action4, action5, action6, action7, action8, slotVal9 as () -> Unit, composer, 0)
            }
        }
        return Unit
    }
}
