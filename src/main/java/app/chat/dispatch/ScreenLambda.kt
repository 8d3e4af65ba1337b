/*
 * Runs one of several bodies on each two-argument call, choosing the body by caseIndex and casting
 * the three captured values to the types that body needs. Most bodies draw part of a screen
 * through the Composer passed as p1, with an Int in p2. Some of them forward everything to one
 * composable, and others emit a block of text, sliders, inputs and buttons. Two bodies report a
 * result through a callback and then clear a selection state. Three bodies work on a float or
 * pointer input instead of a composer. The secondary constructors drop a trailing int and fix the
 * order of the captures for the body they select.
 */
package app.chat.dispatch

import app.ui.components.ButtonPreviewLambda
import app.ui.components.UiComponentsKt
import kotlin.jvm.internal.Ref
import net.draletec.rifq.data.ActivityTask
import net.draletec.rifq.data.Dialect
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.VoiceNote
import net.draletec.rifq.data.WorryEntry
import app.screens2.ComposeScreensKt
import app.screens2.DashboardComposables
import app.screens2.FieldAction
import screens.InfoCards
import screens.IntStateSetter
import app.screens2.StateUpdater
import screens.TextFieldUpdater
import app.screens2.VoiceNoteComposables
import app.screens2.WorryScreens
import y0.b5_2
import y0.c5_2
import y0.d4
import y0.y4_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Several small lambdas merged into one class; caseIndex selects the body that runs.
class ScreenLambda(
    val captured: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val caseIndex: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Drops the trailing int and passes caseIndex through unchanged, so the caller still picks the
     * case. captured3 is typed a6.c_2 only at this call site and is stored as Any?.
     */
    constructor(captured: Any?, captured2: Any?, captured3: a6.c_2, unused: Int, caseIndex: Int) :
        this(captured, captured2, captured3, caseIndex)

    /**
     * Reorders the arguments so that modifier lands in captured, title in captured2 and subtitle
     * in captured3. This matches the casts in case 9, which this constructor always selects.
     */
    constructor(title: String, subtitle: String, modifier: n1.p_2, unused: Int) :
        this(modifier, title, subtitle, 9)

    /**
     * Stores modifier first and sheetState second, and always selects case 23. No branch is
     * numbered 23, so invoke runs the else body, which casts captured2 back to d4 and captured to
     * n1.p_2.
     */
    constructor(sheetState: d4, modifier: n1.p_2, content: (Any?, Any?, Any?) -> Any?, unused: Int) :
        this(modifier, sheetState, content, 23)

    /**
     * Every cast below uses as, so a capture or argument of the wrong type for the chosen case
     * throws ClassCastException when invoked, not at construction. The primary constructor accepts
     * any values with any caseIndex. Bodies that never read p2 ignore it.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                // Forwards the three captures and the composer to i0.q0_2.d. p2 is not read; the
                // last argument is always b1.b_2.x(385), whatever flags the caller passed.
                i0.q0_2.d(captured as n1.p_2, captured2 as t0.t0_2, captured3 as j1.e_2, p1 as Composer, b1.b_2.x(385))
            }
            1 -> {
                val onRate = captured as (Any?, Any?, Any?) -> Any?
                val task = captured2 as ActivityTask
                val selectedTask = captured3 as MutableState<Any?>
                // The callback receives the task id and then the two Ints from p1 and p2, in that
                // order, before the selection is cleared. If onRate throws, selectedTask keeps its
                // value.
                onRate(task.id, p1 as Int, p2 as Int)
                selectedTask.value = null
            }
            2 -> {
                val onConfirm = captured as (Any?, Any?) -> Any?
                val enjoyment = captured2 as MutableIntState
                val achievement = captured3 as MutableIntState
                val composer = p1 as Composer
                val flags = p2 as Int
                // The body runs only when composer.N returns true, and N's two arguments come from
                // the low bits of flags. For example, flags 2 gives N(0, false), flags 3 gives
                // N(1, true) and flags 0 gives N(0, true). Otherwise only Q is called and nothing
                // else touches the composer.
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.f(onConfirm)
                    var onClick = composer.K()
                    // The click lambda is rebuilt only when composer.f reports a change for
                    // onConfirm, or when the value read by K is identical to b1.m_2.a. Only
                    // onConfirm is checked, so the lambda keeps the two int state objects from its
                    // first build until onConfirm changes.
                    if (changed || onClick === b1.m_2.a) {
                        onClick = b1.n_2(onConfirm, enjoyment, achievement, 4)
                        composer.f0(onClick)
                    }
                    y0.j_2.j(onClick as () -> Any?, null, false, null, null, null, ComposeScreensKt.cachedLambda051, composer, 805306368, 510)
                } else {
                    composer.Q()
                }
            }
            3 -> {
                val task = captured as ActivityTask
                val enjoyment = captured2 as MutableIntState
                val achievement = captured3 as MutableIntState
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    // Begins a node sequence that must keep this order: Y, then k(factory) when
                    // composer.S is true or i0 otherwise, then the measure policy, local map, key
                    // hash and modifier applied through b1.b_2.v. The sequence is closed by the
                    // p(true) at the end.
                    val measurePolicy = b0.s_2.a(b0.j_2.g(12), n1.c_2.p, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = n1.a_2.c(composer, n1.m_2.a)
                    val factory = m2.h_2.b
                    composer.Y()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, measurePolicy, m2.h_2.e)
                    b1.b_2.v(composer, localMap, m2.h_2.d)
                    val setKeyHash = m2.h_2.f
                    // The key-hash step runs when S is true, or when the value read by K differs
                    // from composer.T.hashCode(). On a later pass where K still returns the same
                    // hash, nothing is written.
                    if (composer.S || composer.K() != keyHash) {
                        a2.i0_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    b1.b_2.v(composer, modifier, m2.h_2.c)
                    // The task title uses field j of the b5_2 read from the composer through
                    // c5_2.a.
                    y4_2.b(task.title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(c5_2.a) as b5_2).j, composer, 0, 131070)
                    val enjoymentValue = enjoyment.h()
                    var onEnjoymentChange = composer.K()
                    val empty = b1.m_2.a
                    // Setters here are built once. Unlike the button bodies there is no change
                    // check, so the IntStateSetter stays bound to the enjoyment state captured on
                    // the first pass where K returned b1.m_2.a.
                    if (onEnjoymentChange === empty) {
                        onEnjoymentChange = IntStateSetter(enjoyment, 0)
                        composer.f0(onEnjoymentChange)
                    }
                    // The slider shows the value read through h() on this pass, and edits go to
                    // the stored setter. The selectors 0 and 1 given to IntStateSetter are passed
                    // on unchanged.
                    UiComponentsKt.SliderField("\u0627\u0644\u0645\u062a\u0639\u0629", enjoymentValue, onEnjoymentChange as (Any?) -> Any?, null, null,
                        "\u0643\u0645 \u0627\u0633\u062a\u0645\u062a\u0639\u062a \u0628\u0647\u0627 \u0641\u0639\u0644\u064b\u0627\u061f",
                        composer, 196998, 24)
                    val achievementValue = achievement.h()
                    var onAchievementChange = composer.K()
                    if (onAchievementChange === empty) {
                        onAchievementChange = IntStateSetter(achievement, 1)
                        composer.f0(onAchievementChange)
                    }
                    UiComponentsKt.SliderField("\u0627\u0644\u0625\u0646\u062c\u0627\u0632", achievementValue, onAchievementChange as (Any?) -> Any?, null, null,
                        "\u0643\u0645 \u0634\u0639\u0631\u062a \u0623\u0646\u0643 \u0623\u0646\u062c\u0632\u062a \u0634\u064a\u0626\u064b\u0627\u061f",
                        composer, 196998, 24)
                    // Pairs with the Y call above: every path that calls Y in this body reaches
                    // this p(true) exactly once.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            4 -> {
                // Forwards the task, the no-argument callback and the two-argument callback to
                // ActivityTaskCard. p2 is not read.
                DashboardComposables.ActivityTaskCard(captured as ActivityTask, captured2 as () -> Any?, captured3 as (Any?, Any?) -> Any?, p1 as Composer, b1.b_2.x(49))
            }
            5 -> {
                val onSave = captured as (Any?) -> Any?
                val step = captured2 as ExposureStep
                val editingStep = captured3 as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    // or on Booleans does not short-circuit, so both f calls run on every pass
                    // even when the first one already reports a change. The lambda is rebuilt when
                    // either onSave or step changed.
                    val changed = composer.f(onSave) or composer.f(step)
                    var onClick = composer.K()
                    if (changed || onClick === b1.m_2.a) {
                        onClick = b1.n_2(onSave, step, editingStep, 6)
                        composer.f0(onClick)
                    }
                    // Same button call as case 2, but with content cachedLambda045 and a lambda
                    // built from onSave, the step and editingStep.
                    y0.j_2.j(onClick as () -> Any?, null, false, null, null, null, ComposeScreensKt.cachedLambda045, composer, 805306368, 510)
                } else {
                    composer.Q()
                }
            }
            6 -> {
                // Forwards the step and both callbacks to ExposureStepEditor, with the composer
                // from p1.
                ComposeScreensKt.ExposureStepEditor(captured as ExposureStep, captured2 as () -> Any?, captured3 as (Any?) -> Any?, p1 as Composer, b1.b_2.x(1))
            }
            7 -> {
                val situationState = captured as MutableState<Any?>
                val ritualState = captured2 as MutableState<Any?>
                val anxietyState = captured3 as MutableIntState
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    // Repeats the node sequence of case 3 with spacing b0.j_2.g(10), and holds two
                    // text inputs and one slider.
                    val measurePolicy = b0.s_2.a(b0.j_2.g(10), n1.c_2.p, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = n1.a_2.c(composer, n1.m_2.a)
                    val factory = m2.h_2.b
                    composer.Y()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, measurePolicy, m2.h_2.e)
                    b1.b_2.v(composer, localMap, m2.h_2.d)
                    val setKeyHash = m2.h_2.f
                    if (composer.S || composer.K() != keyHash) {
                        a2.i0_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    b1.b_2.v(composer, modifier, m2.h_2.c)
                    // situationState.value is cast to String, so it must hold a non-null String; a
                    // null or other value makes this cast throw. The same holds for ritualState
                    // below.
                    val situation = situationState.value as String
                    var onSituationChange = composer.K()
                    val empty = b1.m_2.a
                    if (onSituationChange === empty) {
                        // StateSetterLambda gets 6 here and 7 for the ritual field. Both are
                        // stored once, on the pass where K returns b1.m_2.a, just like the slider
                        // setters.
                        onSituationChange = StateSetterLambda(situationState, 6)
                        composer.f0(onSituationChange)
                    }
                    UiComponentsKt.InputField("\u0627\u0644\u0645\u0648\u0642\u0641", situation, onSituationChange as (Any?) -> Any?, null, 2, 200, null, composer,
                        221574, 72)
                    val ritual = ritualState.value as String
                    var onRitualChange = composer.K()
                    if (onRitualChange === empty) {
                        onRitualChange = StateSetterLambda(ritualState, 7)
                        composer.f0(onRitualChange)
                    }
                    UiComponentsKt.InputField("\u0627\u0644\u0637\u0642\u0633 \u0627\u0644\u0630\u064a \u0633\u0623\u0642\u0627\u0648\u0645\u0647 (\u0627\u062e\u062a\u064a\u0627\u0631\u064a)",
                        ritual, onRitualChange as (Any?) -> Any?, null, 2, 200, null, composer, 221574, 72)
                    // The anxiety slider reuses IntStateSetter, this time with 3, so the same
                    // class serves selectors 0 and 1 in case 3 as well.
                    val anxiety = anxietyState.h()
                    var onAnxietyChange = composer.K()
                    if (onAnxietyChange === empty) {
                        onAnxietyChange = IntStateSetter(anxietyState, 3)
                        composer.f0(onAnxietyChange)
                    }
                    UiComponentsKt.SliderField(
                        "\u062f\u0631\u062c\u0629 \u0627\u0644\u0642\u0644\u0642 \u0627\u0644\u0645\u062a\u0648\u0642\u0639\u0629", anxiety,
                        onAnxietyChange as (Any?) -> Any?, null, null,
                        "\u0627\u0628\u062f\u0623 \u0628\u062f\u0631\u062c\u0629 \u062a\u0633\u062a\u0637\u064a\u0639 \u0627\u0644\u0628\u0642\u0627\u0621 \u0645\u0639\u0647\u0627.", composer,
                        196998, 24
                    )
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            8 -> {
                // Cases 8 to 12 each forward their captures and the composer to a single
                // composable and ignore p2.
                InfoCards.InfoCard(captured as String, captured2 as String, captured3 as () -> Any?, p1 as Composer, b1.b_2.x(1))
            }
            9 -> {
                // Case 9 reads its captures in the order captured2, captured3, captured, which is
                // the order the second constructor stores title, subtitle and modifier.
                ComposeScreensKt.ProgressIndicator(captured2 as String, captured3 as String, captured as n1.p_2, p1 as Composer, b1.b_2.x(49))
            }
            10 -> {
                ComposeScreensKt.TextEntryRow(captured as String, captured2 as String, captured3 as (Any?) -> Any?, p1 as Composer, b1.b_2.x(391))
            }
            11 -> {
                WorryScreens.DialectSelector(captured as Dialect, captured2 as (Any?) -> Any?, captured3 as () -> Any?, p1 as Composer, b1.b_2.x(1))
            }
            12 -> {
                // Same shape as case 11, but it takes a list; the cast to List<*> checks only the
                // list itself, not its elements.
                WorryScreens.DialectList(captured as List<*>, captured2 as (Any?) -> Any?, captured3 as () -> Any?, p1 as Composer, b1.b_2.x(1))
            }
            13 -> {
                val onSubmit = captured as (Any?) -> Any?
                val inputState = captured2 as MutableState<Any?>
                val label = captured3 as String
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    // The action is rebuilt only when onSubmit changes or K returns b1.m_2.a.
                    // FieldAction receives the inputState object itself, with 3 as its last
                    // argument.
                    val changed = composer.f(onSubmit)
                    var onClick = composer.K()
                    if (changed || onClick === b1.m_2.a) {
                        onClick = FieldAction(onSubmit, inputState, 3)
                        composer.f0(onClick)
                    }
                    // The third argument is true only when the current input has at least 8
                    // characters and is recomputed on every pass. For example, abcdefg has 7
                    // characters and gives false, while abcdefgh has 8 and gives true. The label
                    // goes in through ButtonPreviewLambda(label, 6) wrapped by j1.j_2.d.
                    y0.j_2.j(
                        onClick as () -> Any?,
                        null,
                        (inputState.value as String).length >= 8,
                        null,
                        null,
                        null,
                        j1.j_2.d(-521703290, ButtonPreviewLambda(label, 6), composer),
                        composer,
                        805306368,
                        506
                    )
                } else {
                    composer.Q()
                }
            }
            14 -> {
                VoiceNoteComposables.VoiceNoteItem(captured as VoiceNote, captured2 as () -> Any?, captured3 as (Any?) -> Any?, p1 as Composer, b1.b_2.x(49))
            }
            15 -> {
                val onResolve = captured as (Any?, Any?, Any?) -> Any?
                val worry = captured2 as WorryEntry
                val selectedWorry = captured3 as MutableState<Any?>
                val canAct = p1 as Boolean
                val nextStep = p2 as String
                // Reports the worry id, the Boolean from p1 and the String from p2, and only then
                // clears the selection. If onResolve throws, selectedWorry keeps its value.
                onResolve(worry.id, canAct, nextStep)
                selectedWorry.value = null
            }
            16 -> {
                val onConfirm = captured as (Any?, Any?) -> Any?
                val canActState: b1.f3_2<Any?> = captured2 as MutableState<Any?>
                val nextStepState = captured3 as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    // answered is false only while canActState holds null. Both true and false
                    // count as answered, and the cast fails if the state holds something other
                    // than a Boolean.
                    val answered = (canActState.value as Boolean?) != null
                    val changed = composer.f(onConfirm)
                    var onClick = composer.K()
                    if (changed || onClick === b1.m_2.a) {
                        onClick = b1.n_2(onConfirm, canActState, nextStepState, 10)
                        composer.f0(onClick)
                    }
                    // Passes answered in the same slot where case 13 passes its length check. As
                    // in case 2, only onConfirm decides when the click lambda is rebuilt.
                    y0.j_2.j(onClick as () -> Any?, null, answered, null, null, null, ComposeScreensKt.cachedLambda158, composer, 805306368, 506)
                } else {
                    composer.Q()
                }
            }
            17 -> {
                val worry = captured as WorryEntry
                val canActState = captured2 as MutableState<Any?>
                val nextStepState = captured3 as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    // Emits the worry text and a fixed question, then a row of two option buttons.
                    // After the row it emits at most one of two optional parts, chosen by
                    // canActState being true, false or null.
                    val measurePolicy = b0.s_2.a(b0.j_2.g(10), n1.c_2.p, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifierCompanion = n1.m_2.a
                    val modifier = n1.a_2.c(composer, modifierCompanion)
                    val factory = m2.h_2.b
                    composer.Y()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = m2.h_2.e
                    b1.b_2.v(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = m2.h_2.d
                    b1.b_2.v(composer, localMap, setLocalMap)
                    val setKeyHash = m2.h_2.f
                    if (composer.S || composer.K() != keyHash) {
                        a2.i0_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = m2.h_2.c
                    b1.b_2.v(composer, modifier, setModifier)
                    val typographyLocal = c5_2.a
                    y4_2.b(worry.worry, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as b5_2).j, composer, 0, 131070)
                    y4_2.b("\u0647\u0644 \u064a\u0645\u0643\u0646\u0643 \u0627\u062a\u062e\u0627\u0630 \u062e\u0637\u0648\u0629 \u0639\u0645\u0644\u064a\u0629 \u0628\u0634\u0623\u0646\u0647 \u0627\u0644\u0622\u0646\u061f",
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as b5_2).i, composer, 6, 131070)
                    // Row holding the yes / no buttons
                    val rowPolicy = b0.u0.a(b0.j_2.g(8), n1.c_2.o, composer, 54)
                    // The row repeats the outer node sequence with its own key hash and modifier,
                    // reusing factory and the setter objects read above. It is closed by the
                    // p(true) below, before the optional parts, so those parts come after the row
                    // in the composer sequence.
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowModifier = n1.a_2.c(composer, modifierCompanion)
                    composer.Y()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, rowPolicy, setMeasurePolicy)
                    b1.b_2.v(composer, rowLocalMap, setLocalMap)
                    if (composer.S || composer.K() != rowKeyHash) {
                        a2.i0_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    b1.b_2.v(composer, rowModifier, setModifier)
                    // The yes label gets an extra prefix only when the state is exactly true, and
                    // the no label only when it is exactly false; a null state leaves both labels
                    // plain.
                    val yesLabel = if (canActState.value == true) "\u2713 \u0646\u0639\u0645" else "\u0646\u0639\u0645"
                    var onYes = composer.K()
                    val empty = b1.m_2.a
                    if (onYes === empty) {
                        // StateUpdater is stored once per button, with 1 for yes and 2 for no.
                        // Both buttons get the same b0.x0_2.a modifier with 1.0f, so they are
                        // built alike.
                        onYes = StateUpdater(canActState, 1)
                        composer.f0(onYes)
                    }
                    val rowScope = b0.x0_2.a
                    UiComponentsKt.OptionButton(yesLabel, onYes as () -> Any?, b0.x0_2.a(rowScope, modifierCompanion, 1.0f), composer, 48, 0)
                    val noLabel = if (canActState.value == false) "\u2713 \u0644\u0627" else "\u0644\u0627"
                    var onNo = composer.K()
                    if (onNo === empty) {
                        onNo = StateUpdater(canActState, 2)
                        composer.f0(onNo)
                    }
                    UiComponentsKt.OptionButton(noLabel, onNo as () -> Any?, b0.x0_2.a(rowScope, modifierCompanion, 1.0f), composer, 48, 0)
                    composer.p(true)
                    // Each branch calls V with its own integer and then p(false), so whichever
                    // branch runs opens and closes once. The next-step input appears only when
                    // canActState is true.
                    if (canActState.value == true) {
                        composer.V(650781354)
                        val nextStep = nextStepState.value as String
                        var onNextStepChange = composer.K()
                        if (onNextStepChange === empty) {
                            // TextFieldUpdater is stored once and writes to nextStepState;
                            // nextStepState must hold a String, or the cast above throws.
                            onNextStepChange = TextFieldUpdater(nextStepState, 0)
                            composer.f0(onNextStepChange)
                        }
                        UiComponentsKt.InputField(
                            "\u062e\u0637\u0648\u0629 \u0648\u0627\u062d\u062f\u0629 \u0635\u063a\u064a\u0631\u0629",
                            nextStep,
                            onNextStepChange as (Any?) -> Any?,
                            null,
                            2,
                            300,
                            null,
                            composer,
                            221574,
                            72
                        )
                        composer.p(false)
                    } else {
                        composer.V(651076381)
                        composer.p(false)
                    }
                    // The explanatory text appears only when canActState is false. Its colour is
                    // field s of the ColorScheme read through y0.g0_2.a and its style is field l.
                    // With null, neither optional part is emitted.
                    if (canActState.value == false) {
                        composer.V(651150967)
                        val bodyStyle = (composer.j(typographyLocal) as b5_2).l
                        y4_2.b(
                            "\u0644\u0627 \u064a\u0648\u062c\u062f \u0645\u0627 \u062a\u0641\u0639\u0644\u0647 \u0627\u0644\u0622\u0646. \u0627\u0644\u062a\u062f\u0631\u064a\u0628 \u0647\u0646\u0627 \u0647\u0648 \u062a\u0631\u0643 \u0645\u0633\u0627\u062d\u0629 \u0644\u0639\u062f\u0645 \u0627\u0644\u064a\u0642\u064a\u0646 \u0628\u062f\u0644 \u0645\u062d\u0627\u0648\u0644\u0629 \u062d\u0633\u0645 \u0645\u0627 \u0644\u0627 \u064a\u064f\u062d\u0633\u0645.",
                            null,
                            (composer.j(y0.g0_2.a) as ColorScheme).s,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            bodyStyle,
                            composer,
                            0,
                            131066
                        )
                        composer.p(false)
                    } else {
                        composer.V(651451357)
                        composer.p(false)
                    }
                    // Closes the outer sequence begun by the first Y in this body; the row was
                    // already closed at the end of its buttons.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            18 -> {
                WorryScreens.WorryCard(captured as WorryEntry, captured2 as () -> Any?, captured3 as (Any?, Any?) -> Any?, p1 as Composer, b1.b_2.x(49))
            }
            19 -> {
                // Forwards three captures and the composer to p6.a_2.d, in the same shape as case
                // 0 but with other types.
                p6.a_2.d(captured as t4.j_2, captured2 as k1.c_2, captured3 as j1.e_2, p1 as Composer, b1.b_2.x(385))
            }
            20 -> {
                val scope = captured as x6.s_2
                val animationSpec = captured2 as u.y0_2
                val target = captured3 as t4.j_2
                val value = p1 as Float
                // Each call builds a fresh u.q1_2 from the current float, the fixed animationSpec
                // and the fixed target, and passes it to x6.u_2.t with scope. Nothing is kept
                // between calls.
                x6.u_2.t(scope, null, null, u.q1_2(value, animationSpec, target, null), 3)
            }
            21 -> {
                val node = captured as y.c0_2
                val lastPosition = captured2 as Ref.LongRef
                val velocityTracker = captured3 as h2.d_2
                val change = p1 as g2.u_2
                val dragDelta = p2 as t1.b_2
                // position is read from the node through m2.f_2.u(node).b(0L) on every call. When
                // t1.b_2.b returns false for position and lastPosition.element, node.B is replaced
                // by t1.b_2.e of its old value and t1.b_2.d(position, lastPosition.element).
                val position = m2.f_2.u(node).b(0L)
                if (!t1.b_2.b(position, lastPosition.element)) {
                    val moved = t1.b_2.d(position, lastPosition.element)
                    node.B = t1.b_2.e(node.B, moved)
                }
                // lastPosition is updated on every call, whether or not node.B changed. The next
                // call therefore compares against this call's position, through the LongRef shared
                // between calls.
                lastPosition.element = position
                // The tracker receives node.B after the update above, so the value it sees already
                // includes any change made on this call.
                a.a_2.f(velocityTracker, change, node.B)
                val channel = node.y_3
                // With no channel, the drag delta is dropped. Otherwise its field a is wrapped in
                // y.m_2 and passed to t.
                if (channel != null) {
                    channel.t(y.m_2(dragDelta.a))
                }
            }
            22 -> {
                val consumed = captured as Ref.FloatRef
                val scrollingLogic = captured2 as y.n1_2
                val scrollScope = captured3 as y.l1_2
                val value = p1 as Float
                // p1 is used as a running total, and only the part beyond consumed.element goes
                // on, through d and then h. For example, consumed 30 and value 50 pass 20 onward.
                val available = scrollingLogic.h(scrollingLogic.d(value - consumed.element))
                val logic = scrollScope.a
                val delta = scrollingLogic.d(scrollingLogic.g(logic.c(logic.k, available, 1)))
                // The result of logic.c, passed through g and then d, is added to consumed. If 12
                // comes back from the 20 in the example above, consumed becomes 42, and the next
                // call passes value minus 42.
                consumed.element += delta
            }
            else -> {
                // Reached by caseIndex 23 from the third constructor, and by any value outside 0
                // to 22. captured2 must be a d4, captured an n1.p_2 and captured3 a three-argument
                // function, or the casts throw.
                y0.j_2.i(captured2 as d4, captured as n1.p_2, captured3 as (Any?, Any?, Any?) -> Any?, p1 as Composer, b1.b_2.x(7))
            }
        }
    }
}
