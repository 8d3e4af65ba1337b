package app.navigation

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.settings.SettingsViewModel
import net.draletec.rifq.data.SafetyPlan

/**
 * Function object whose [invoke] body is picked by [selector]; [captured] is the value that body works on.
 */
class DispatchLambda(
    val selector: Int,
    val captured: Any?,
) : (Any?) -> Any? {

    // The third argument is accepted but not kept.
    constructor(selector: Int, captured: Any?, extra: Any?) : this(selector, captured)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? =
        when (selector) {
            0 ->
                {
                    val vm = captured as SettingsViewModel
                    val plan = obj as SafetyPlan
                    // The plan is saved through the view model's action before the message is set,
                    // so the message follows the request.
                    vm.saveSafetyPlan(plan)
                    Unit
                }
            3 ->
                {
                    (captured as SnapshotStateList<String>).add(obj as String)
                    Unit
                }
            else -> throw IllegalArgumentException("selector $selector")
        }
}
