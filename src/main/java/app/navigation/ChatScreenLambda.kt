/*
 * Supplies screen content for destinations that need both the settings view model and the
 * NavHostController: variant 0 composes the entry form, 1 the emotion-first screen, and any other
 * value the chat screen. Callbacks that use only nav are remembered against nav. Callbacks that
 * also capture the view model are remembered against both, so a new view model or controller
 * instance rebuilds them. The chat branch also reads the view model's chat state during
 * composition and passes its fields to ChatScreen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.r_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens2.ChatScreen
import app.screens2.EntryFormScreen
import app.screens2.EmotionFirstScreen
import app.settings.SettingsViewModel
import app.actions.ActionLambda2
import kotlinx.coroutines.CoroutineScope
import app.chat.QuickReply

/** Content of the destinations that use the view model; [variant] selects the screen. */
class ChatScreenLambda(
    val variant: Int,
    val viewModel: SettingsViewModel,
    val nav: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /** The chat screen. */
    constructor(viewModel: SettingsViewModel, nav: NavHostController) : this(2, viewModel, nav)

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changedFlags: Int) {
        // The two-argument constructor sets variant 2, but every value other than 0 and 1 reaches
        // that same chat branch.
        when (variant) {
            0 -> {
                val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = RouteCallbacks(nav, 0); composer.updateRememberedValue(slotVal0) }
                val action0 = slotVal0 as () -> Unit
                // `or` is used instead of `||` so that both changedInstance calls always run. Each
                // call records its argument in the slot table, and skipping the second when the
                // first returns true would shift the slots read after it.
                val changed1 = composer.changedInstance(viewModel) or composer.changedInstance(nav); var slotVal1 = composer.rememberedValue(); if (changed1 || slotVal1 == Composer.Empty) { slotVal1 = ToolCompletionHandler(3, viewModel, nav); composer.updateRememberedValue(slotVal1) }
                EntryFormScreen(action0, slotVal1 as (Any?) -> Unit, composer, 0)
            }
            1 -> {
                // The emotion-first screen gets NavigateToRouteAction code 9 and
                // ToolCompletionHandler code 1. The entry form above gets RouteCallbacks code 0
                // and handler code 3.
                val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = NavigateToRouteAction(nav, 9); composer.updateRememberedValue(slotVal0) }
                val action0 = slotVal0 as () -> Unit
                val changed1 = composer.changedInstance(viewModel) or composer.changedInstance(nav); var slotVal1 = composer.rememberedValue(); if (changed1 || slotVal1 == Composer.Empty) { slotVal1 = ToolCompletionHandler(1, viewModel, nav); composer.updateRememberedValue(slotVal1) }
                EmotionFirstScreen(action0, slotVal1 as (Any?) -> Unit, composer, 0)
            }
            else -> {
                // The state read here subscribes this content to chatStateView, so a new value
                // recomposes the chat screen.
                val chatState = v5.f_2.j(viewModel.chatStateView, composer)
                // The block is rebuilt when the chat state object or the view model changes.
                // LaunchedEffect keyed on Unit keeps the coroutine it started first and ignores a
                // new block while this content stays composed.
                val changed0 = composer.changed(chatState) or composer.changedInstance(viewModel); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = r_2(viewModel, chatState, null); composer.updateRememberedValue(slotVal0) }
                LaunchedEffect(Unit, slotVal0 as suspend CoroutineScope.() -> Unit, composer)
                val messages = chatState.value.messages
                val quickReplies = chatState.value.quickReplies
                val isTyping = chatState.value.isTyping
                val isFinished = chatState.value.isFinished
                // ActionLambda2 with code 3 captures both the view model and nav, so both are
                // keys, as for ToolCompletionHandler code 4 below.
                val changed1 = composer.changedInstance(viewModel) or composer.changedInstance(nav); var slotVal1 = composer.rememberedValue(); if (changed1 || slotVal1 == Composer.Empty) { slotVal1 = ActionLambda2(3, viewModel, nav); composer.updateRememberedValue(slotVal1) }
                val action1 = slotVal1 as () -> Unit
                // Method references on the view model, remembered while the view model stays the same.
                val changed2 = composer.changedInstance(viewModel); var slotVal2 = composer.rememberedValue(); if (changed2 || slotVal2 == Composer.Empty) { slotVal2 = viewModel::sendChatText; composer.updateRememberedValue(slotVal2) }
                val onSendText = slotVal2 as (String) -> Unit
                val changed3 = composer.changedInstance(viewModel); var slotVal3 = composer.rememberedValue(); if (changed3 || slotVal3 == Composer.Empty) { slotVal3 = viewModel::selectChatReply; composer.updateRememberedValue(slotVal3) }
                val onSelectReply = slotVal3 as (QuickReply) -> Unit
                val changed4 = composer.changedInstance(viewModel) or composer.changedInstance(nav); var slotVal4 = composer.rememberedValue(); if (changed4 || slotVal4 == Composer.Empty) { slotVal4 = ToolCompletionHandler(4, viewModel, nav); composer.updateRememberedValue(slotVal4) }
                val callback4 = slotVal4 as (Any?) -> Unit
                val changed5 = composer.changedInstance(nav); var slotVal5 = composer.rememberedValue(); if (changed5 || slotVal5 == Composer.Empty) { slotVal5 = RouteCallbacks(nav, 13); composer.updateRememberedValue(slotVal5) }
                // The last callback, RouteCallbacks with code 13, uses only nav, so it is keyed on
                // nav alone.
                ChatScreen(messages, quickReplies, isTyping, isFinished, action1, onSendText, onSelectReply, callback4, slotVal5 as () -> Unit, composer, 0)
                return Unit
            }
        }
        return Unit
    }
}
