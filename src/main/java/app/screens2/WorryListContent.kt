package app.screens2

import androidx.compose.foundation.layout.LayoutWeightElement

import app.entries.WorryItemContent
import app.ui.components.UiComponentsKt
import net.draletec.rifq.data.WorryEntry

class WorryListContent(
    val items: ArrayList<*>,
    val onAction: n6.c_2?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as d0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as b1.t_2
                val changedFlags = (p4 as Number).toInt()
                var dirty: Int
                // Bits 1 and 2 are the item scope's change state. When the caller gave none, the
                // bits are set from whether the scope changed (4) or stayed the same (2).
                if ((changedFlags and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                // Bits 4 and 5 do the same job for the index: 32 when it changed, 16 when it is
                // unchanged.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // 0x93 masks the two state fields and bit 0. A value of 146 means both are
                // unchanged, so the item may be skipped.
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each list element at this index must itself be a list of pairs, each holding
                    // action and text.
                    val actions = items[index] as List<*>
                    composer.V(600910628)
                    val rowPolicy = b0.u0.a(b0.j_2.g(6), n1.c_2.n, composer, 6)
                    val rowKey = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.l()
                    val rowModifier = n1.a_2.c(composer, n1.m_2.a)
                    val nodeFactory = m2.h_2.b
                    composer.Y()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, rowPolicy, m2.h_2.e)
                    b1.b_2.v(composer, rowLocals, m2.h_2.d)
                    val setCompositeKey = m2.h_2.f
                    if (composer.S || composer.K() != rowKey) {
                        a2.i0_2.v(rowKey, composer, rowKey, setCompositeKey)
                    }
                    b1.b_2.v(composer, rowModifier, m2.h_2.c)
                    composer.V(-483243801)
                    @Suppress("UNCHECKED_CAST")
                    for (pair in actions as Iterable<a6.i_2>) {
                        val action = pair.e as String
                        val text = pair.f as String
                        val onClick = onAction
                        // The click lambda is cached in the slot table and rebuilt only when the
                        // callback, action or text changes. This keeps a stable handler for the
                        // button.
                        val changed = composer.f(onClick) or composer.f(action) or composer.f(text)
                        var value = composer.K()
                        if (changed || value === b1.m_2.a) {
                            value = ClickAction(onClick, action, text)
                            composer.f0(value)
                        }
                        val handler = value as n6.a_2
                        // Inlined weight check with a constant 1.0, which always passes.
                        if (!(1.0f > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero")
                        }
                        UiComponentsKt.ActionButton(48, 0, composer, action, LayoutWeightElement(1.0f, true), handler, false)
                    }
                    // Closes, in order, the per-action loop group, the row node and the item group
                    // opened by V(600910628).
                    composer.p(false)
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                return a6.p_2.a
            }
            else -> {
                val itemScope = p1 as d0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as b1.t_2
                val changedFlags = (p4 as Number).toInt()
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    // The same items list is read as worry entries in this variant, so the list
                    // must hold WorryEntry objects.
                    val entry = items[index] as WorryEntry
                    composer.V(1986846630)
                    UiComponentsKt.RifqCard(
                        null,
                        (composer.j(y0.g0_2.a) as y0.f0_2).h,
                        j1.j_2.d(-568609796, WorryItemContent(entry, onAction, 4), composer),
                        composer,
                        384,
                        1,
                    )
                    composer.p(false)
                } else {
                    composer.Q()
                }
                return a6.p_2.a
            }
        }
    }
}
