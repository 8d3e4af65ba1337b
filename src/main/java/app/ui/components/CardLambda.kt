/*
 * Renders either a card row or a lazy-list button from four untyped captured values, depending on
 * caseIndex. In case 0 the values are an icon, an optional title and two required strings. In the
 * else branch the same fields carry a snapshot list and three state holders, which are handed to
 * an ExerciseAction. Both branches cast p2 to Composer and p3 to the Int change flags, emit only
 * when composer.N returns true, and otherwise call composer.Q; invoke always returns Unit.
 */
package app.ui.components

import app.ui.support.i0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.screens2.ExerciseAction
import app.soldalia.ui.s_2
import app.soldalia.ui.u0
import androidx.compose.runtime.Composer
import y0.a1_2
import y0.b5_2
import y0.c5_2
import androidx.compose.material3.ColorScheme
import y0.g0_2
import y0.y4_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Content slots whose captured values are selected by [caseIndex]. */
class CardLambda(
    @JvmField val icon: Any?,
    @JvmField val title: Any?,
    @JvmField val description: Any?,
    @JvmField val action: Any?,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun `invoke`(p1: Any?, p2: Any?, p3: Any?): Any? {
        // caseIndex 0 selects the card, and every other value, negative included, selects the
        // button.
        when (caseIndex) {
            0 -> {
                // Card content: icon, a column of two texts, optional extra text and a chevron
                val iconVector = icon as a2.h_2
                val titleText = title as String?
                val descriptionText = description as String
                // description and action are cast to non-null String, so a null in either throws
                // here before anything is emitted; only title may be null.
                val actionText = action as String
                p1 as b0.v_2
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.b_2.g(n1.m_2.a, 16)
                    val verticalAlignment = n1.c_2.o
                    val rowPolicy = u0.a(b0.j_2.g(14), verticalAlignment, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val rowModifier = n1.a_2.c(composer, modifier)
                    // factory and the setters below are reused for the nested column, so the row
                    // and column nodes are built by the same sequence of calls.
                    val factory = m2.h_2.b
                    composer.Y()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.i0()
                    }
                    val setPolicy = m2.h_2.e
                    b1.b_2.v(composer, rowPolicy, setPolicy)
                    val setLocalMap = m2.h_2.d
                    b1.b_2.v(composer, localMap, setLocalMap)
                    val setKeyHash = m2.h_2.f
                    if (composer.S || composer.K() != keyHash) {
                        i0_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = m2.h_2.c
                    b1.b_2.v(composer, rowModifier, setModifier)
                    val colors = g0_2.a
                    a1_2.a(iconVector, null, null, (composer.j(colors) as ColorScheme).a, composer, 48, 4)
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // With weight 1.0f and fill set to true, the column takes the row width left
                    // over after the icon, the title text and the chevron.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = s_2.a(b0.j_2.c, n1.c_2.p, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap = composer.l()
                    val columnModifier = n1.a_2.c(composer, element)
                    // This column is closed by p(true) after its two texts and before the title
                    // and chevron, so those two are placed in the row beside the column, not under
                    // it.
                    composer.Y()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, columnPolicy, setPolicy)
                    b1.b_2.v(composer, columnLocalMap, setLocalMap)
                    if (composer.S || composer.K() != columnKeyHash) {
                        i0_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    b1.b_2.v(composer, columnModifier, setModifier)
                    val typography = c5_2.a
                    // The description uses style i with the default color, while the action text
                    // below it uses style l and color s.
                    y4_2.b(descriptionText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as b5_2).i, composer, 0, 131070)
                    val captionStyle = (composer.j(typography) as b5_2).l
                    y4_2.b(actionText, null, (composer.j(colors) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 131066)
                    composer.p(true)
                    // Each branch calls V with its own key and closes with p(false), so the V and
                    // p calls stay paired whether or not a title is shown.
                    if (titleText != null) {
                        composer.V(-1495593691)
                        val titleStyle = (composer.j(typography) as b5_2).n
                        y4_2.b(titleText, null, (composer.j(colors) as ColorScheme).a, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 131066)
                        composer.p(false)
                    } else {
                        composer.V(-1495495235)
                        composer.p(false)
                    }
                    val chevronStyle = (composer.j(typography) as b5_2).g
                    y4_2.b("‹", null, (composer.j(colors) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, chevronStyle, composer, 6, 131066)
                    // This p(true) closes the row opened at the start of case 0; without it, the
                    // row's Y and p calls would not pair up.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }

            else -> {
                // Lazy list item with a button that repeats the exercise
                val planned = icon as SnapshotStateList<Any?>
                val editor = title as MutableIntState
                val quickAdd = description as MutableState
                val logged = action as MutableState
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // The click handler is remembered across recompositions
                    var onClick = composer.K()
                    // onClick is whatever K() returned. Only when it is the same object as
                    // b1.m_2.a is a new ExerciseAction built from the four captured values and a
                    // trailing 0, then stored with f0.
                    if (onClick === b1.m_2.a) {
                        val exerciseAction = ExerciseAction(planned, editor, quickAdd, logged, 0)
                        composer.f0(exerciseAction)
                        onClick = exerciseAction
                    }
                    // The stored value is cast to () -> Unit, so whatever f0 stored earlier must
                    // be a function taking no arguments. The label literal and the flags 54 and 4
                    // are passed to ctaButton unchanged.
                    ctaButton("أعيد التمرين", onClick as () -> Unit, null, composer, 54, 4)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
