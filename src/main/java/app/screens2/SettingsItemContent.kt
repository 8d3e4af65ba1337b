/*
 * Supplies three composable bodies from one class: the constructor's caseIndex picks which one
 * invoke runs, with p1 taken as the Composer and p2 as the $changed bitmask. Case 0 builds a row
 * node holding a text field bound to valueState and a submit button, case 1 shows ValueEditor with
 * dismiss and confirm actions, and any other index shows a single confirm button. All three share
 * onValueChange and valueState and cache their action objects in the composer's remembered slots
 * so recomposition can reuse them.
 */
package app.screens2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ComposeUiNode

/**
 * Implements a two-argument function so an instance can be passed where a body taking a Composer
 * and an Int is expected; invoke casts both arguments without checks, so other argument types
 * throw ClassCastException.
 */
class SettingsItemContent(
    val onValueChange: (String) -> Unit,
    val valueState: MutableState<String>,
    val caseIndex: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // Only 0 and 1 are matched explicitly; every other caseIndex, negative values included,
        // falls to the else branch.
        when (caseIndex) {
            0 -> {
                val `$composer2` = p1 as Composer
                val `$changed` = p2 as Int
                // Bit 0 of $changed and whether its low two bits equal 2 decide if this body runs;
                // otherwise skipToGroupEnd skips it and the previous output is reused.
                if (`$composer2`.shouldExecute(`$changed` and 1, (`$changed` and 3) != 2)) {
                    // Row holding the text field and its submit button
                    val modifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.layout.c_2.b(n1.m_2.a, 1.0f),
                        16,
                        10
                    )
                    val verticalAlignment = n1.c_2.o
                    val measurePolicy = b0.u0.a(b0.j_2.g(8), verticalAlignment, `$composer2`, 54)
                    val keyHash = `$composer2`.compoundKeyHash.hashCode()
                    val localMap = `$composer2`.l()
                    val materializedModifier = n1.a_2.c(`$composer2`, modifier)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    `$composer2`.startReusableNode()
                    // inserting is checked to create a new node and to reuse the existing
                    // one otherwise; the two branches must stay paired with the p(true) that
                    // closes the node.
                    if (`$composer2`.inserting) {
                        `$composer2`.createNode(nodeFactory)
                    } else {
                        `$composer2`.useNode()
                    }
                    b1.b_2.v(`$composer2`, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    b1.b_2.v(`$composer2`, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the stored hash
                    // differs, so an unchanged reused node skips this update.
                    if (`$composer2`.inserting || `$composer2`.rememberedValue() != keyHash) {
                        a2.i0_2.v(keyHash, `$composer2`, keyHash, setKeyHash)
                    }
                    b1.b_2.v(`$composer2`, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // Reading valueState.value during composition subscribes this body to that
                    // state, so each text change re-runs it and feeds the new value to the field.
                    val value = valueState.value
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = LayoutWeightElement(1.0f, true)
                    val shape = h0.e_2.a(20)
                    val keyboardOptions = i0.s0_2(119)
                    // Remembered slots are read in call order, so the sequence of rememberedValue
                    // calls in this branch must stay the same on every run; adding or removing one
                    // shifts every later slot.
                    var onTextChange = `$composer2`.rememberedValue()
                    val empty = Composer.Companion.Empty
                    // The text-change handler is built only on the first run, when the slot is
                    // Empty, and never rebuilt afterwards, so it keeps the valueState it captured
                    // then.
                    if (onTextChange === empty) {
                        onTextChange = i0.j1_2(valueState, 2)
                        `$composer2`.updateRememberedValue(onTextChange)
                    }
                    y0.f2_2.a(
                        value,
                        onTextChange as (String) -> Unit,
                        weightModifier,
                        false,
                        null,
                        null,
                        ChatStrings.inputLabel,
                        null,
                        false,
                        null,
                        keyboardOptions,
                        null,
                        false,
                        4,
                        0,
                        shape,
                        null,
                        `$composer2`,
                        12582960,
                        100859904,
                        5996408
                    )
                    // changed stores onValueChange and reports true when a different instance
                    // arrives, so the submit action is rebuilt around the new callback; on the
                    // first run the Empty check forces creation.
                    val callbackChanged = `$composer2`.changed(onValueChange)
                    var submitAction = `$composer2`.rememberedValue()
                    if (callbackChanged || submitAction === empty) {
                        submitAction = ValueSubmitAction(onValueChange, valueState, 0)
                        `$composer2`.updateRememberedValue(submitAction)
                    }
                    // The button is enabled only for a non-blank value
                    y0.j_2.f(
                        submitAction as () -> Unit,
                        null,
                        !v6.f_2.h0(valueState.value),
                        null,
                        null,
                        j1.j_2.d(-1245036287, ButtonLabelContent(valueState, 0), `$composer2`),
                        `$composer2`,
                        1572864,
                        58
                    )
                    `$composer2`.p(true)
                } else {
                    // On a skip no remembered values are read or written, and the group, row node
                    // included, keeps its previous output.
                    `$composer2`.skipToGroupEnd()
                }
                return Unit
            }
            // Emits no node of its own: it caches a dismiss action once and a confirm action keyed
            // on onValueChange, then hands both to ValueEditor.
            1 -> {
                val `$composer2` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer2`.shouldExecute(`$changed` and 1, (`$changed` and 3) != 2)) {
                    var dismissAction = `$composer2`.rememberedValue()
                    val empty = Composer.Companion.Empty
                    // Built only when the slot is Empty, so later runs reuse this dismiss action
                    // and the valueState it captured, even if onValueChange changes.
                    if (dismissAction === empty) {
                        dismissAction = d0.i_2(valueState, 24)
                        `$composer2`.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    val callbackChanged = `$composer2`.changed(onValueChange)
                    var confirmAction = `$composer2`.rememberedValue()
                    if (callbackChanged || confirmAction === empty) {
                        confirmAction = DialogConfirmAction(onValueChange, valueState, 2)
                        `$composer2`.updateRememberedValue(confirmAction)
                    }
                    ValueEditorKt.ValueEditor(onDismiss, confirmAction as (String) -> Unit, `$composer2`, 6)
                } else {
                    `$composer2`.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Reached for any caseIndex besides 0 and 1; renders one confirm button whose
                // ValueSubmitAction, built with 4 as its last argument, is rebuilt whenever
                // onValueChange changes.
                val `$composer2` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer2`.shouldExecute(`$changed` and 1, (`$changed` and 3) != 2)) {
                    val callbackChanged = `$composer2`.changed(onValueChange)
                    var confirmAction = `$composer2`.rememberedValue()
                    if (callbackChanged || confirmAction === Composer.Companion.Empty) {
                        confirmAction = ValueSubmitAction(onValueChange, valueState, 4)
                        `$composer2`.updateRememberedValue(confirmAction)
                    }
                    y0.j_2.j(
                        confirmAction as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ChatStrings.confirmButtonContent,
                        `$composer2`,
                        805306368,
                        510
                    )
                } else {
                    `$composer2`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
