/*
 * Renders one row of a lazy list from a shared items list and a selection state, with caseIndex
 * choosing the row type. invoke receives the item scope, the row index, the Composer and the
 * changed flags, works out whether the scope and index changed, and skips the row when neither
 * did. Case 0 reads items[index] as a list of option strings and emits one button per option,
 * marking the option equal to selection.value. The other case reads items[index] as a WorryEntry
 * and shows it in a surface container through CardContent.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.chat.dispatch.CardContent
import app.runtime.lambda.ComposableLambdaFactory
import app.soldalia.ui.ColumnArrangement
import app.soldalia.ui.RowMeasurePolicies
import app.ui.components.UiComponentsKt as UiComponents
import app.ui.core.ModifierHelper
import app.ui.outline.ComposeOutlines
import app.ui.support.ComposeNodeUpdater
import net.draletec.rifq.data.WorryEntry

class WorryListRenderer(
    @JvmField val items: ArrayList<Any?>,
    @JvmField val selection: MutableState<String>,
    @JvmField val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The caller must match caseIndex to the element type at items[index]. A WorryEntry under case
     * 0, or a list under the other case, throws ClassCastException, and an index past the end
     * throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var flags: Int
                // Bits under 6 describe the scope and bits under 0x30 describe the index. Each is
                // filled in from composer.changed only when the caller left it at 0, giving 4 or
                // 32 when changed and 2 or 16 when unchanged.
                if ((changed and 6) == 0) {
                    flags = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or if (composer.changedInt(index)) 32 else 16
                }

                // The mask 0x93 keeps bit 1, both unchanged markers and bit 0x80. With changed =
                // 0x80 and neither argument changed, flags is 0x80 | 2 | 16 = 146, so the test is
                // false and the row may be skipped.
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    @Suppress("UNCHECKED_CAST")
                    val options = items[index] as List<String>
                    // This replace group is closed by the final composer.end(false), after the
                    // node and the inner group. The three end calls must stay in the reverse order
                    // of opening.
                    composer.startReplaceGroup(1049349660)

                    // Emits the layout node with its measure policy, locals and modifier.
                    val measurePolicy =
                        RowMeasurePolicies.measurePolicy(ColumnArrangement.spacedBy(6), Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val layoutModifier = ModifierHelper.materialize(composer, Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeNodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.set(composer, layoutModifier, ComposeUiNode.SetModifier)

                    composer.startReplaceGroup(1997045655)
                    // Each iteration reads and updates the next remembered slot in turn, so each
                    // option's callback sits in the slot for its position. A new CallbackAction is
                    // stored only when that option changed or the slot is still Composer.Empty.
                    for (option in options) {
                        val currentSelection = selection
                        // Selection is decided by string equality, so duplicate options in one
                        // list are all marked together.
                        val selected = currentSelection.value == option
                        val optionChanged = composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (optionChanged || onClick === Composer.Empty) {
                            onClick = CallbackAction(7, option, currentSelection)
                            composer.updateRememberedValue(onClick)
                        }

                        @Suppress("UNCHECKED_CAST")
                        UiComponents.textActionButton(0, 8, composer, option, null, onClick as () -> Unit, selected)
                    }
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or if (composer.changedInt(index)) 32 else 16
                }

                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    // The group wraps only the surfaceContainer call. The container colour is
                    // passed as 0L, and entry and selection reach the card only through
                    // CardContent.
                    val entry = items[index] as WorryEntry
                    composer.startReplaceGroup(955434771)
                    UiComponents.surfaceContainer(
                        null,
                        0L,
                        ComposableLambdaFactory.rememberLambda(1079088408, CardContent(3, entry, selection), composer),
                        composer,
                        384,
                        3,
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
