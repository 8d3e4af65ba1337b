/*
 * Supplies lazy-list item content for worry lists in two kinds, called with a LazyItemScope, an
 * index, a Composer and the caller's changed flags. Both kinds fold whether the scope and index
 * changed into dirty, then call skipToGroupEnd when shouldExecute returns false. Kind 0 reads
 * items[index] as a list of string pairs and lays them out as a row of equally weighted
 * ActionButtons, each with a remembered ClickAction. Kind 1 reads items[index] as a WorryEntry and
 * shows it in a RifqCard through WorryItemContent. Either way onAction is passed on to each
 * ClickAction or WorryItemContent.
 */
package app.screens2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

import app.entries.WorryItemContent
import app.ui.components.UiComponentsKt
import net.draletec.rifq.data.WorryEntry
import androidx.compose.material3.ColorScheme

/**
 * The element type of items depends on kind, so the list must match the kind it is built with; a
 * wrong element throws at its cast, and an index outside items throws from get.
 */
class WorryListContent(
    val items: ArrayList<*>,
    val onAction: ((Any?) -> Any?)?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var dirty: Int
                // Mask 6 covers the scope's bits; if the caller set neither,
                // composer.changed(itemScope) adds 4 for changed or 2 for unchanged, and mask 0x30
                // does the same for index with 32 or 16.
                if ((changedFlags and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // 0x93 keeps bits 1, 2, 16 and 128: flags 128 with nothing changed give dirty 146,
                // so dirty and 1 is 0 and the comparison is false, while flags 0 give dirty 18, 18
                // and 0x93 = 18, and the comparison is true.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each element must be a list of Pairs whose first and second values are both
                    // Strings.
                    val actions = items[index] as List<*>
                    composer.startReplaceGroup(600910628)
                    val rowPolicy = b0.u0.a(b0.j_2.g(6), n1.c_2.n, composer, 6)
                    val rowKey = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val rowLocals = composer.l()
                    val rowModifier = n1.a_2.c(composer, n1.m_2.a)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    b1.b_2.v(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    b1.b_2.v(composer, rowLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKey = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is set on the node only while inserting or when the remembered
                    // value differs from rowKey.
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        a2.i0_2.v(rowKey, composer, rowKey, setCompositeKey)
                    }
                    b1.b_2.v(composer, rowModifier, ComposeUiNode.Companion.SetModifier)
                    composer.startReplaceGroup(-483243801)
                    @Suppress("UNCHECKED_CAST")
                    for (pair in actions as Iterable<Pair<*, *>>) {
                        val action = pair.first as String
                        val text = pair.second as String
                        val onClick = onAction
                        // The ClickAction is rebuilt when onAction, action or text changed, or
                        // when nothing is remembered yet (Composer.Empty); otherwise the same
                        // handler object is reused across recompositions.
                        val changed = composer.changed(onClick) or composer.changed(action) or composer.changed(text)
                        var value = composer.rememberedValue()
                        if (changed || value === Composer.Companion.Empty) {
                            value = ClickAction(onClick, action, text)
                            composer.updateRememberedValue(value)
                        }
                        val handler = value as () -> Unit
                        if (!(1.0f > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Every button gets weight 1 with fill true, so n actions split the row
                        // into n equal parts; action, not text, is passed to ActionButton, and
                        // text reaches only the ClickAction.
                        UiComponentsKt.ActionButton(48, 0, composer, action, LayoutWeightElement(1.0f, true), handler, false)
                    }
                    // Closes, in order, the per-action loop group, the row node and the item group
                    // opened by startReplaceGroup(600910628).
                    composer.p(false)
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Kind 1 expects WorryEntry elements at every index.
                    val entry = items[index] as WorryEntry
                    composer.startReplaceGroup(1986846630)
                    UiComponentsKt.RifqCard(
                        null,
                        (composer.consume(y0.g0_2.a) as ColorScheme).h,
                        j1.j_2.d(-568609796, WorryItemContent(entry, onAction, 4), composer),
                        composer,
                        384,
                        1,
                    )
                    composer.p(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
