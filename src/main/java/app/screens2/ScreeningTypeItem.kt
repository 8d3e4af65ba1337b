/*
 * Draws one selectable answer card for the answer at the given index. The card counts as selected
 * when the answers list holds this index at the position given by step. Clicking runs a
 * ScoreRecordAction built from the fields and the index. Selection changes the card color, the
 * border width and the border color. OptionLabelCard gets the same selected flag for the card's
 * content.
 */
package app.screens2

import net.draletec.rifq.data.ScreeningType
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class ScreeningTypeItem(
    @JvmField val answers: SnapshotStateList<Any?>,
    @JvmField val screening: ScreeningDefinition,
    @JvmField val type: ScreeningType,
    @JvmField val step: MutableIntState,
    @JvmField val result: MutableState<Any?>
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val answerIndex = index as Int
        val composerImpl = composer as Composer
        var flags = changed as Int
        // When both 0x30 bits are clear, d(answerIndex) decides whether 32 or 16 is added. A later
        // `(flags and 0x70) == 32` then counts as a change of the index.
        if ((flags and 0x30) == 0) {
            flags = flags or if (composerImpl.d(answerIndex)) 32 else 16
        }
        // With flags 144, `flags and 0x91` is 144, so N gets false; with flags 160 it is 128, so N
        // gets true.
        if (composerImpl.N(flags and 1, (flags and 0x91) != 144)) {
            val step = this.step
            val current = step.h()
            val answers = this.answers
            // getOrNull gives null when step is outside the list, for example step 3 with 2
            // answers, so the card is then unselected. An element that is not an Int throws at the
            // cast.
            val selectedVal = answers.getOrNull(current) as Int?
            val isSelected = selectedVal != null && selectedVal == answerIndex
            // The action is rebuilt when the index, the answers list, the screening or the type
            // ordinal changes; the step and the result state are captured without being
            // compared.
            val listChanged = ((flags and 0x70) == 32) or composerImpl.f(answers)
            val screening = this.screening
            val screeningChanged = listChanged or composerImpl.h(screening)
            val type = this.type
            val anyChanged = screeningChanged or composerImpl.d(type.ordinal)
            var onImpl = composerImpl.K()
            if (anyChanged || onImpl === b1.m_2.a) {
                onImpl = ScoreRecordAction(answers, answerIndex, screening, type, step, result)
                composerImpl.f0(onImpl)
            }
            val onClick = onImpl as () -> Unit
            val modifier = androidx.compose.foundation.layout.c_2.b(n1.m_2.a, 1.0f)
            val shape = h0.e_2.a(18)
            val chosenColor: Long
            // Each color branch opens its own V key and closes it with p(false) inside the branch,
            // so exactly one group is opened and closed whichever branch runs.
            if (isSelected) {
                composerImpl.V(-436380682)
                chosenColor = (composerImpl.j(y0.g0_2.a) as ColorScheme).c
                composerImpl.p(false)
            } else {
                composerImpl.V(-436285729)
                chosenColor = (composerImpl.j(y0.g0_2.a) as ColorScheme).p
                composerImpl.p(false)
            }
            val cardColors = y0.j_2.k(chosenColor, composerImpl, 0)
            // A selected card gets a border of 2f and an unselected one 1f, so selection is shown
            // by width as well as color.
            val borderWidth = if (isSelected) 2f else 1f
            val borderColor: Long
            // Unlike the color branches above, both border branches share the single p(false)
            // after the if, which closes whichever V key was opened.
            if (isSelected) {
                composerImpl.V(263028568)
                borderColor = (composerImpl.j(y0.g0_2.a) as ColorScheme).a
            } else {
                composerImpl.V(263029336)
                borderColor = (composerImpl.j(y0.g0_2.a) as ColorScheme).A
            }
            composerImpl.p(false)
            y0.j_2.d(
                onClick,
                modifier,
                false,
                shape,
                cardColors,
                null,
                n5.s_2.a(borderWidth, borderColor),
                j1.j_2.d(-1628760835, OptionLabelCard(isSelected, screening, answerIndex), composerImpl),
                composerImpl,
                100663344,
                164
            )
        } else {
            composerImpl.Q()
        }
        return Unit
    }
}
