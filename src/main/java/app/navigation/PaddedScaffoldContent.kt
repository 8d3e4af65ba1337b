/*
 * Composes padded content: from the inner padding it builds a modifier, then passes the navigation
 * controller, that modifier and a builder function to c_2.c. The builder is made by v_2 from the
 * state holder, controller, notification flag, permission callback and view model. It is kept in a
 * composer slot, so one instance is reused until one of those values changes. When composer.N
 * returns false for the dirty flags, the whole group is skipped.
 */
package app.navigation

import app.settings.RifqUiState
import app.settings.SettingsViewModel
import app.soldalia.ui.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import e2.c_2
import app.chat.dispatch.v_2
import androidx.navigation.NavHostController

class PaddedScaffoldContent(
    private val appDataState: MutableState<RifqUiState>,
    private val viewModel: SettingsViewModel,
    private val onRequestNotificationPermission: () -> Unit,
    private val navController: NavHostController,
    private val notificationsGranted: Boolean,
) : (p0_2, Composer, Int) -> Unit {
    override fun invoke(innerPadding: p0_2, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller left the padding bits unset, ask the composer directly: 4 records a
        // changed padding and 2 an unchanged one.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(innerPadding)) 4 else 2)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = androidx.compose.foundation.layout.b_2.f(n1.m_2.a, innerPadding)
            // Rebuild the graph builder only when one of its captured values changed.
            val inputsChanged = composer.changed(appDataState) or
                composer.changedInstance(navController) or
                composer.changed(notificationsGranted) or
                composer.changed(onRequestNotificationPermission) or
                composer.changedInstance(viewModel)
            var builder = composer.rememberedValue()
            // Composer.Empty means the slot was never filled, so the first composition always
            // builds and stores the builder.
            if (inputsChanged || builder === Composer.Empty) {
                builder = v_2(navController, appDataState, notificationsGranted, onRequestNotificationPermission, viewModel, 1)
                composer.updateRememberedValue(builder)
            }
            @Suppress("UNCHECKED_CAST")
            c_2.c(navController, modifier, null, null, null, null, null, builder as (Any?) -> Unit, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
