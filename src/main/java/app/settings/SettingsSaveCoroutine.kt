/*
 * Runs one of three suspending jobs chosen by kind, with holder, target and transform read as
 * different types per kind. Kind 0 applies an AppSettings transform to the view model's data,
 * saves it, publishes it, and reschedules reminders when flag is set. Kind 1 finishes a pending
 * press interaction. Any other kind animates a float and then calls a callback.
 */
package app.settings

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import app.reminders.scheduleReminders
import kotlinx.coroutines.flow.update
import net.draletec.rifq.data.AppSettings

class SettingsSaveCoroutine(
    private val kind: Int,
    private val flag: Boolean,
    private val holder: Any?,
    private val target: Any?,
    private val transform: Any?
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val viewModel = target as SettingsViewModel
                val current = viewModel.state.value.data
                // The same read, transform, save and publish steps as
                // SettingsViewModel.runSettingsUpdate, with target as the view model and transform
                // as the settings function.
                val updated = current.copy(settings = (transform as (AppSettings) -> AppSettings).invoke(current.settings))
                viewModel.repository.save(updated)
                viewModel.state.update { it.copy(data = updated) }
                if (flag) {
                    scheduleReminders(viewModel.application, updated.settings)
                }
            }

            1 -> {
                val state = target as MutableState<PressInteraction.Press?>
                val value = state.value
                // With no pending press nothing is emitted. With a null interaction source the
                // press is still cleared but no event is sent.
                if (value != null) {
                    val interactionSource = transform as MutableInteractionSource?
                    val interaction =
                        if (flag) PressInteraction.Release(value) else PressInteraction.Cancel(value)
                    interactionSource?.emit(interaction)
                    state.value = null
                }
            }

            else -> {
                val animatable = holder as Animatable<Float, *>
                val spec = target as AnimationSpec<Float>
                // flag picks the end value, for example true animates to 1f. The callback runs
                // only after animateTo returns, so it is skipped if the animation is cancelled.
                val endValue = if (flag) 1f else 0f
                animatable.animateTo(targetValue = endValue, animationSpec = spec)
                (transform as () -> Unit).invoke()
            }
        }
    }
}
