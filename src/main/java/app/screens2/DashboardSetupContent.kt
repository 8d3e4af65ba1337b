/*
 * Emits a setup form in a column through a two-argument function object whose first argument is
 * cast to Composer and whose second is cast to the Int change flags. Variant 0 draws an
 * activity-step field, a type heading and category chips grouped three per row, and any other
 * variant draws a name field and an optional number field. Both variants build the column in the
 * same call order: the b0.s_2.a policy, Y, then k or i0 depending on S, four b1.b_2.v setters, the
 * children, then p(true). numberState holds the chosen category in variant 0 but the typed number
 * in the other variant.
 */
package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.chat.dispatch.StateSetter
import app.ui.components.UiComponentsKt
import net.draletec.rifq.data.ActivityCategory

/**
 * Form body drawn in a column: [variant] 0 is the activity step with its category chips,
 * any other value is the name and optional number fields.
 */
class SetupFormContent(
    @JvmField val valueState: MutableState<String>,
    @JvmField val numberState: MutableState<String>,
    @JvmField val variant: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Unlike the three-argument renderers, this tests bits 0 and 1: changed = 2 gives
                // false, while 0, 1 or 3 give true.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val verticalPolicy = b0.s_2.a(b0.j_2.g(10), n1.c_2.p, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = n1.m_2.a
                    val fillModifier = n1.a_2.c(composer, modifier)
                    val block = m2.h_2.b
                    composer.Y()
                    if (composer.S) {
                        composer.k(block)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, verticalPolicy, m2.h_2.e)
                    b1.b_2.v(composer, localMap, m2.h_2.d)
                    val setter = m2.h_2.f
                    // The hash step through a2.i0_2.v runs when S is true or when K() differs from
                    // the current composer.T hash, so an unchanged hash skips it.
                    if (composer.S || composer.K() != keyHash) {
                        a2.i0_2.v(keyHash, composer, keyHash, setter)
                    }
                    b1.b_2.v(composer, fillModifier, m2.h_2.c)
                    val value = valueState.value
                    // K() is compared against the b1.m_2.a sentinel, and only on a match is a
                    // StateSetter over valueState built and passed to f0. Otherwise the object K()
                    // returned is cast and used as the change callback.
                    var compositionValue = composer.K()
                    val empty = b1.m_2.a
                    if (compositionValue === empty) {
                        compositionValue = StateSetter(valueState, 1)
                        composer.f0(compositionValue)
                    }
                    val valueChange = compositionValue as (String) -> Unit
                    UiComponentsKt.LabeledTextField(
                        "ما الخطوة؟", 
                        value, 
                        valueChange, 
                        null, 
                        2, 
                        200, 
                        "اجعلها صغيرة بما يكفي لتبدأها اليوم.", 
                        composer, 
                        1794438, 
                        8
                    )
                    val typography = composer.j(y0.c5_2.a)
                    y0.y4_2.b(
                        "النوع", 
                        null, 
                        0L, 
                        0L, 
                        0L, 
                        null, 
                        0L, 
                        0, 
                        false, 
                        0, 
                        0, 
                        (typography as y0.b5_2).i, 
                        composer, 6, 
                        131070
                    )
                    // V(758161383) pairs with the p(false) after the row loop. Each row's
                    // V(301989853) pairs with the p(false) just before that row's p(true).
                    composer.V(758161383)
                    // chunked(3) splits the category list into rows of at most three, so seven
                    // categories give rows of 3, 3 and 1, and an empty list gives no rows at all.
                    val categoryRows = ActivityCategory.all.chunked(3)
                    for (rowCategories in categoryRows) {
                        // Each row repeats the column's call sequence, using b0.u0.a and the
                        // argument 6 in place of b0.s_2.a and 10.
                        val horizontalPolicy = b0.u0.a(b0.j_2.g(6), n1.c_2.n, composer, 6)
                        val hashCode = composer.T.hashCode()
                        val rowLocalMap = composer.l()
                        val rowFillModifier = n1.a_2.c(composer, modifier)
                        val rowBlock = m2.h_2.b
                        composer.Y()
                        if (composer.S) {
                            composer.k(rowBlock)
                        } else {
                            composer.i0()
                        }
                        b1.b_2.v(composer, horizontalPolicy, m2.h_2.e)
                        b1.b_2.v(composer, rowLocalMap, m2.h_2.d)
                        val rowSetter = m2.h_2.f
                        if (composer.S || composer.K() != hashCode) {
                            a2.i0_2.v(hashCode, composer, hashCode, rowSetter)
                        }
                        b1.b_2.v(composer, rowFillModifier, m2.h_2.c)
                        composer.V(301989853)
                        for (category in rowCategories as Iterable<String>) {
                            val selectedState = numberState
                            // A chip is shown selected when its category string equals
                            // numberState's text exactly.
                            val chipSelected = selectedState.value == category
                            val categoryKey = composer.f(category)
                            var chipClickValue = composer.K()
                            // The click lambda from b1.d2_2 over this category and numberState is
                            // rebuilt when composer.f(category) returns true or when K() still
                            // gives the sentinel. Otherwise the earlier object is cast and reused.
                            if (categoryKey || chipClickValue === empty) {
                                chipClickValue = b1.d2_2(6, category, selectedState)
                                composer.f0(chipClickValue)
                            }
                            UiComponentsKt.SelectableChip(
                                0, 
                                8, 
                                composer, 
                                category, 
                                null, 
                                (chipClickValue as () -> Unit), 
                                chipSelected
                            )
                        }
                        composer.p(false)
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            else -> {
                // This variant shares the column setup but opens no V group, so a single p(true)
                // ends it.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val verticalPolicy = b0.s_2.a(b0.j_2.g(10), n1.c_2.p, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val fillModifier = n1.a_2.c(composer, n1.m_2.a)
                    val block = m2.h_2.b
                    composer.Y()
                    if (composer.S) {
                        composer.k(block)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, verticalPolicy, m2.h_2.e)
                    b1.b_2.v(composer, localMap, m2.h_2.d)
                    val setter = m2.h_2.f
                    if (composer.S || composer.K() != keyHash) {
                        a2.i0_2.v(keyHash, composer, keyHash, setter)
                    }
                    b1.b_2.v(composer, fillModifier, m2.h_2.c)
                    val nameState = valueState
                    val nameValue = nameState.value
                    var nameChange = composer.K()
                    val empty = b1.m_2.a
                    if (nameChange === empty) {
                        // The name and number fields get separate StateSetter instances with the
                        // integer arguments 20 and 21. Each one is created only through the same
                        // sentinel check.
                        nameChange = StateSetter(nameState, 20)
                        composer.f0(nameChange)
                    }
                    UiComponentsKt.LabeledTextField(
                        "الاسم", 
                        nameValue, 
                        nameChange as (String) -> Unit, 
                        null, 
                        1, 
                        80, 
                        null, 
                        composer, 
                        221574, 
                        72
                    )
                    val numberValue = numberState.value
                    var numberChange = composer.K()
                    if (numberChange === empty) {
                        numberChange = StateSetter(numberState, 21)
                        composer.f0(numberChange)
                    }
                    // The number field is the same control with 25 in place of 80. Its text is
                    // stored as typed, without parsing.
                    UiComponentsKt.LabeledTextField(
                        "الرقم (اختياري)", 
                        numberValue, 
                        numberChange as (String) -> Unit, 
                        null, 
                        1, 
                        25, 
                        null, 
                        composer, 
                        221574, 
                        72
                    )
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
