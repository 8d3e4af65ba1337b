/*
 * Wraps a caller-supplied composable in one box-style layout node whose modifier is extended with
 * a callback that writes to textState. invoke takes a Composer and a changed-flags int. When the
 * composer says to run, it remembers one StateSetter, builds the measure policy, materializes the
 * modifier, emits the node, sets its properties and only then runs content inside it; otherwise it
 * skips the whole group.
 */
package app.actionmode

import androidx.compose.ui.layout.a_2
import app.actions.ComposeUpdater
import androidx.compose.runtime.Composer
import app.actions.ComposerDefaults
import androidx.compose.runtime.MutableState
import app.lambdas.ComposableLambda
import app.layout.BoxPolicies
import app.screens2.StateSetter
import app.ui.node.ComposeSetter
import app.ui.support.Alignment
import app.ui.support.Modifier
import app.ui.support.ModifierMaterializer
import app.vector.SharedCalls

class ActionModeContent(
    @JvmField val modifier: Modifier,
    @JvmField val textState: MutableState<*>,
    @JvmField val content: ComposableLambda,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value1: Any?, value2: Any?): Any? {
        val composer = value1 as Composer
        val changed = (value2 as Number).toInt()
        // The low bit and the low two bits of changed decide whether to run; e.g. changed = 2
        // gives (2 and 3) == 2, so the second argument is false, while 0 or 1 make it true.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            var callback = composer.rememberedValue()
            // The identity check against ComposerDefaults.Empty creates the StateSetter only on
            // the first composition at this slot and reuses it afterwards.
            if (callback === ComposerDefaults.Empty) {
                callback = StateSetter(textState, 1)
                composer.updateRememberedValue(callback)
            }
            val positioned = a_2.d(modifier, callback as (Any?) -> Unit)
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.boxDefault, true)
            val hashCode = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, positioned)
            val factory = ComposeSetter.nodeFactory
            // Emits one layout node that hosts the content.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUpdater.set(composer, measurePolicy, ComposeSetter.setMeasurePolicy)
            ComposeUpdater.set(composer, localMap, ComposeSetter.setLocalMap)
            val setHash = ComposeSetter.setCompositeKeyHash
            // The hash is written only for a new node or when the stored value differs.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                SharedCalls.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
            }
            ComposeUpdater.set(composer, materialized, ComposeSetter.setModifier)
            content.invoke(composer, 0)
            // Closes what startReusableNode opened; content runs before it so its output lands
            // inside this node.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
