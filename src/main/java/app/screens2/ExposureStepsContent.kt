/*
 * Builds the content for a scope passed to invoke, in one of two layouts chosen by kind: kind 0,
 * set by the step constructor, shows an ExposureStep in three phases, and kind 1, set by the list
 * constructor, shows a seven-section plan. Each constructor stores its arguments in the shared
 * untyped fields, and invoke casts them back to the types that constructor took, so what a field
 * holds depends on kind. Each piece is built from some of those states or lists and handed to
 * d0.f_2.a with the scope, in a fixed order. In both layouts onSave goes only to
 * ExposureStepsBody.
 */
package app.screens2

import app.common.ScreenHeaderContent
import net.draletec.rifq.data.ExposureStep
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Implementing Function1 makes an instance the one-argument function itself; arg must be a d0.f_2
 * or the cast in either branch throws.
 */
class ExposureStepsContent : Function1<Any?, Any?> {
    /**
     * Set only by the constructors, 0 or 1; invoke treats any value other than 0 as the plan
     * layout.
     */
    val kind: Int
    /**
     * Holds the ExposureStep for kind 0 and the first plan list for kind 1; the other numbered
     * fields likewise hold MutableIntState or MutableState values for kind 0 and SnapshotStateList
     * values for kind 1.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val onClose: Function0<Any?>
    /**
     * A Function0 for kind 1, used as the second header's callback, but a MutableIntState for kind
     * 0.
     */
    val extra: Any?
    val screenState: MutableState<Any?>
    val onSave: Function1<Any?, Any?>

    /**
     * Plan layout: fixes kind to 1 and stores the seven lists in the order invoke later reads them
     * as sections one to seven.
     */
    constructor(
        first: SnapshotStateList<Any?>,
        second: SnapshotStateList<Any?>,
        third: SnapshotStateList<Any?>,
        fourth: SnapshotStateList<Any?>,
        fifth: SnapshotStateList<Any?>,
        sixth: SnapshotStateList<Any?>,
        seventh: SnapshotStateList<Any?>,
        onClose: Function0<Any?>,
        extra: Function0<Any?>,
        screenState: MutableState<Any?>,
        onSave: Function1<Any?, Any?>,
    ) {
        kind = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.onClose = onClose
        this.extra = extra
        this.screenState = screenState
        this.onSave = onSave
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val step = first as ExposureStep
                // These states are shared across phases: sixthState, for example, goes to the card
                // in phase 0, the state panel in phase 1, the note in phase 2 and the body, so all
                // of them work on the same instance.
                val fifthState = fifth as MutableIntState
                val sixthState = sixth as MutableIntState
                val seventhState = seventh as MutableIntState
                val secondState = second as MutableState<Any?>
                val extraState = extra as MutableIntState
                val thirdState = third as MutableState<Any?>
                val fourthState = fourth as MutableState<Any?>
                val scope = arg as d0.f_2
                // The header is handed over before the phase check, so every phase gets it.
                val header = ScreenHeaderContent(5, step, onClose)
                d0.f_2.a(scope, j1.e_2(1493352035, header, true))
                val phase = screenState
                // The cast throws if the stored value is null or not an ExposureStepDraft.
                val ordinal = (phase.value as ExposureStepDraft).ordinal
                when (ordinal) {
                    0 -> {
                        val stepItem = ExposureStepsItem(step, 0)
                        d0.f_2.a(scope, j1.e_2(-235475877, stepItem, true))
                        val card = ExposureStepsCard(fifthState, sixthState, seventhState, 1)
                        d0.f_2.a(scope, j1.e_2(1491096786, card, true))
                        // Here phase comes first and secondState second with tag 1, while phase 1
                        // passes the same two in reverse order with tag 2.
                        val scenario = ExposureScenarioCard(phase, secondState, 1)
                        d0.f_2.a(scope, j1.e_2(-204926573, scenario, true))
                    }
                    1 -> {
                        val panel = ExposureStepsPanel(extraState, secondState, 1)
                        d0.f_2.a(scope, j1.e_2(1326545924, panel, true))
                        val statePanel = ExposureStatePanel(sixthState, seventhState, 1)
                        d0.f_2.a(scope, j1.e_2(-1589468485, statePanel, true))
                        // A fixed block from ExposureStepsBlock, handed over directly rather than
                        // wrapped by j1.e_2 like the pieces around it.
                        d0.f_2.a(scope, ExposureStepsBlock.exposurePhaseNote)
                        val row = ExposureStepsRow(secondState, 5)
                        d0.f_2.a(scope, j1.e_2(-1466186819, row, true))
                        val scenario = ExposureScenarioCard(secondState, phase, 2)
                        d0.f_2.a(scope, j1.e_2(742937662, scenario, true))
                    }
                    2 -> {
                        val statePanel = ExposureStatePanel(extraState, seventhState, 2)
                        d0.f_2.a(scope, j1.e_2(1562715747, statePanel, true))
                        val note = ExposureStepsNote(sixthState, 2)
                        d0.f_2.a(scope, j1.e_2(-1353298662, note, true))
                        val thirdRow = ExposureStepsRow(thirdState, 3)
                        d0.f_2.a(scope, j1.e_2(855825819, thirdRow, true))
                        val fourthRow = ExposureStepsRow(fourthState, 4)
                        d0.f_2.a(scope, j1.e_2(-1230016996, fourthRow, true))
                        // The only kind-0 piece given onSave; it receives the step and six of the
                        // states, all except secondState.
                        val body = ExposureStepsBody(onSave, step, fifthState, seventhState, sixthState, extraState, thirdState, fourthState, 0)
                        d0.f_2.a(scope, j1.e_2(979107485, body, true))
                    }
                    else -> throw a6.d_2()
                }
                Unit
            }
            else -> {
                val warningSigns = first as SnapshotStateList<Any?>
                val copingStrategies = second as SnapshotStateList<Any?>
                val distractions = third as SnapshotStateList<Any?>
                val sectionFour = fourth as SnapshotStateList<Any?>
                val sectionFive = fifth as SnapshotStateList<Any?>
                val safeEnvironment = sixth as SnapshotStateList<Any?>
                val reasons = seventh as SnapshotStateList<Any?>
                // In the list constructor extra is a Function0, used as the callback of the second
                // header, which follows planIntro.
                val onSecondary = extra as Function0<Any?>
                val scope = arg as d0.f_2
                val header = ExposureStepsHeader(onClose, 1)
                d0.f_2.a(scope, j1.e_2(640223417, header, true))
                d0.f_2.a(scope, ExposureStepsBlock.planIntro)
                val secondHeader = ExposureStepsHeader(onSecondary, 2)
                d0.f_2.a(scope, j1.e_2(-503459199, secondHeader, true))
                // Sections one to three, six and seven go through safetyPlanSection with a
                // heading, a prompt, the list, a suggestion list and an entry label; only the
                // first two get their own example lists.
                SafetyPlanSections.safetyPlanSection(
                    scope,
                    "١. علامات الإنذار المبكر",
                    "ما الذي ألاحظه قبل أن تسوء الأمور؟",
                    warningSigns,
                    SafetyPlanSections.warningSignExamples,
                    "علامة ألاحظها على نفسي",
                )
                SafetyPlanSections.safetyPlanSection(
                    scope,
                    "٢. ما يساعدني وحدي",
                    "أشياء أستطيع فعلها بنفسي لخفض الشدة.",
                    copingStrategies,
                    SafetyPlanSections.copingExamples,
                    "شيء يهدئني",
                )
                // Read once and reused as the suggestion list of sections three, six and seven.
                val noSuggestions = b6.u_2.e
                SafetyPlanSections.safetyPlanSection(
                    scope,
                    "٣. أماكن أو أنشطة تشغلني",
                    "أماكن فيها ناس، أو أنشطة تصرف الذهن مؤقتًا.",
                    distractions,
                    noSuggestions,
                    "مكان أو نشاط",
                )
                // Sections four and five are assembled inline instead: a header from
                // ExposureStepsList, a fixed note, then either a fixed empty block or the items,
                // then a footer row built from screenState.
                val fourthHeader = ExposureStepsList(sectionFour, 0)
                d0.f_2.a(scope, j1.e_2(-267289376, fourthHeader, true))
                d0.f_2.a(scope, ExposureStepsBlock.sectionFourNote)
                // Emptiness is checked each time invoke runs; an empty list gets sectionFourEmpty
                // and skips the item path.
                if (sectionFour.isEmpty()) {
                    d0.f_2.a(scope, ExposureStepsBlock.sectionFourEmpty)
                } else {
                    // The count is read with a() from the c property of l1.t_2.e(sectionFour) cast
                    // to b6.a_2, and that same object is handed to ItemTypeProvider and
                    // SafetyListItem.
                    val items = l1.t_2.e(sectionFour).c
                    val count = (items as b6.a_2).a()
                    // Section five repeats this with 16 here and 1 for SafetyListItem, while both
                    // sections pass the same key 802480018 to j1.e_2.
                    val itemType = ItemTypeProvider(items, 15)
                    val itemContent = SafetyListItem(items, sectionFour, 0)
                    scope.b(count, null, itemType, j1.e_2(802480018, itemContent, true))
                }
                val state = screenState
                // The two footers share screenState and differ only by the tags 12 and 13.
                val fourthFooter = ExposureStepsRow(state, 12)
                d0.f_2.a(scope, j1.e_2(205050270, fourthFooter, true))
                val fifthHeader = ExposureStepsList(sectionFive, 1)
                d0.f_2.a(scope, j1.e_2(441220093, fifthHeader, true))
                if (sectionFive.isEmpty()) {
                    d0.f_2.a(scope, ExposureStepsBlock.sectionFiveEmpty)
                } else {
                    val items = l1.t_2.e(sectionFive).c
                    val count = (items as b6.a_2).a()
                    val itemType = ItemTypeProvider(items, 16)
                    val itemContent = SafetyListItem(items, sectionFive, 1)
                    scope.b(count, null, itemType, j1.e_2(802480018, itemContent, true))
                }
                val fifthFooter = ExposureStepsRow(state, 13)
                d0.f_2.a(scope, j1.e_2(677389916, fifthFooter, true))
                // Section five gets a third ExposureStepsList piece, tag 2, after its footer;
                // section four has none.
                val fifthNote = ExposureStepsList(sectionFive, 2)
                d0.f_2.a(scope, j1.e_2(913559739, fifthNote, true))
                SafetyPlanSections.safetyPlanSection(
                    scope,
                    "٦. كيف أجعل محيطي أكثر أمانًا",
                    "ما الذي أبعده عني، ومن يحتفظ به مؤقتًا؟",
                    safeEnvironment,
                    noSuggestions,
                    "خطوة تجعل المكان أأمن",
                )
                SafetyPlanSections.safetyPlanSection(
                    scope,
                    "٧. ما يستحق أن أبقى لأجله",
                    "أشخاص، التزامات، أشياء صغيرة تنتظرني.",
                    reasons,
                    noSuggestions,
                    "سبب يخصني",
                )
                // Receives all seven lists in section order, one to seven, together with onSave;
                // planFooter is the only piece after it.
                val body = ExposureStepsBody(onSave, warningSigns, copingStrategies, distractions, sectionFour, sectionFive, safeEnvironment, reasons, 1)
                d0.f_2.a(scope, j1.e_2(1149729562, body, true))
                d0.f_2.a(scope, ExposureStepsBlock.planFooter)
                Unit
            }
        }
    }

    /**
     * Step layout: fixes kind to 0, and its parameters fill the fields out of name order, e.g. the
     * four MutableIntStates go to fifth, sixth, seventh and extra, which the casts in invoke's
     * kind-0 branch must match.
     */
    constructor(
        step: ExposureStep,
        onClose: Function0<Any?>,
        screenState: MutableState<Any?>,
        fifth: MutableIntState,
        sixth: MutableIntState,
        seventh: MutableIntState,
        second: MutableState<Any?>,
        extra: MutableIntState,
        third: MutableState<Any?>,
        fourth: MutableState<Any?>,
        onSave: Function1<Any?, Any?>,
    ) {
        kind = 0
        this.first = step
        this.onClose = onClose
        this.screenState = screenState
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.second = second
        this.extra = extra
        this.third = third
        this.fourth = fourth
        this.onSave = onSave
    }
}
