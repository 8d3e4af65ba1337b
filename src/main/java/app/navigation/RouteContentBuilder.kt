package app.navigation

import android.content.Context
import android.os.BaseBundle
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.briviren.BrivirenData
import app.screens2.ActivityScreens
import app.screens2.ComposeScreensKt
import app.screens2.SafetyPlanUi
import app.screens2.ScreeningScreens
import app.screens2.ThoughtScreenKt
import app.screens2.VoiceNoteComposables
import app.screens2.WorryScreens
import app.settings.RifqUiState
import app.settings.SettingsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.draletec.rifq.data.ActivityTask
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.SafetyPlan
import net.draletec.rifq.data.ScreeningType
import net.draletec.rifq.data.ThoughtRecord
import net.draletec.rifq.data.VoiceNote
import net.draletec.rifq.data.VoiceStore

/**
 * Content of the navigation destinations; [routeIndex] selects the screen.
 * The arguments are the animated scope, the back stack entry, the composer and the change flags.
 * Every callback is remembered in the composer and only rebuilt when its key changed.
 */
class RouteContentBuilder(
    val navigator: t4.z_2,
    val viewModel: SettingsViewModel,
    val uiState: b1.g1_2,
    val routeIndex: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    constructor(viewModel: SettingsViewModel, navigator: t4.z_2, uiState: b1.g1_2) :
        this(navigator, viewModel, uiState, 4)

    /**
     * The four arguments arrive untyped; the casts fail fast if the caller passes the wrong scope,
     * entry or composer.
     */
    override fun invoke(owner: Any?, param: Any?, key: Any?, content: Any?): Any? {
        owner as t.j_2
        val entry = param as t4.j_2
        val composer = key as b1.t_2
        content as Int
        val empty = b1.m_2.a
        when (routeIndex) {
            0 -> {
                val activities = (uiState.value as RifqUiState).data.activities
                // Each callback is read from the composer slot and rebuilt only when its key
                // object changed or the slot is still empty, so screens keep receiving the same
                // instance across recompositions.
                var onBack = composer.K()
                if (composer.h(navigator) || onBack === empty) {
                    onBack = NavigateToRouteAction(navigator, 2)
                    composer.f0(onBack)
                }
                var onAdd = composer.K()
                if (composer.h(viewModel) || onAdd === empty) {
                    onAdd = viewModel::addActivity
                    composer.f0(onAdd)
                }
                var onComplete = composer.K()
                if (composer.h(viewModel) || onComplete === empty) {
                    onComplete = viewModel::completeActivity
                    composer.f0(onComplete)
                }
                var onDelete = composer.K()
                if (composer.h(viewModel) || onDelete === empty) {
                    onDelete = viewModel::deleteActivity
                    composer.f0(onDelete)
                }
                ActivityScreens.ActivityListScreen(
                    activities,
                    onBack as () -> Unit,
                    onAdd as (ActivityTask) -> Unit,
                    onComplete as (String, Int, Int) -> Unit,
                    onDelete as (String) -> Unit,
                    composer,
                    0
                )
            }
            1 -> {
                val worries = (uiState.value as RifqUiState).data.worries
                val worryTimeDurationMinutes =
                    (uiState.value as RifqUiState).data.settings.worryTimeDurationMinutes
                var onBack = composer.K()
                if (composer.h(navigator) || onBack === empty) {
                    onBack = NavigateToRouteAction(navigator, 7)
                    composer.f0(onBack)
                }
                var onAdd = composer.K()
                if (composer.h(viewModel) || onAdd === empty) {
                    onAdd = viewModel::addWorry
                    composer.f0(onAdd)
                }
                var onProcess = composer.K()
                if (composer.h(viewModel) || onProcess === empty) {
                    onProcess = viewModel::processWorry
                    composer.f0(onProcess)
                }
                var onDelete = composer.K()
                if (composer.h(viewModel) || onDelete === empty) {
                    onDelete = viewModel::deleteWorry
                    composer.f0(onDelete)
                }
                WorryScreens.WorriesScreen(
                    worries,
                    worryTimeDurationMinutes,
                    onBack as () -> Unit,
                    onAdd as (String) -> Unit,
                    onProcess as (String, Boolean, String) -> Unit,
                    onDelete as (String) -> Unit,
                    composer,
                    0
                )
            }
            2 -> {
                val exposureSteps = (uiState.value as RifqUiState).data.exposureSteps
                val exposureSessions = (uiState.value as RifqUiState).data.exposureSessions
                var onBack = composer.K()
                if (composer.h(navigator) || onBack === empty) {
                    onBack = NavigateToRouteAction(navigator, 1)
                    composer.f0(onBack)
                }
                var onAdd = composer.K()
                if (composer.h(viewModel) || onAdd === empty) {
                    onAdd = viewModel::addExposureStep
                    composer.f0(onAdd)
                }
                var onDelete = composer.K()
                if (composer.h(viewModel) || onDelete === empty) {
                    onDelete = viewModel::deleteExposureStep
                    composer.f0(onDelete)
                }
                var onOpenStep = composer.K()
                if (composer.h(navigator) || onOpenStep === empty) {
                    onOpenStep = RouteActions(navigator, 0)
                    composer.f0(onOpenStep)
                }
                ComposeScreensKt.ExposureListScreen(
                    exposureSteps,
                    exposureSessions,
                    onBack as () -> Unit,
                    onAdd as (ExposureStep) -> Unit,
                    onDelete as (String) -> Unit,
                    onOpenStep as (String) -> Unit,
                    composer,
                    0
                )
            }
            3 -> {
                // A missing bundle or missing stepId gives null, which matches no step and leads
                // to the effect branch.
                val bundle: BaseBundle? = entry.l.a()
                val stepId = bundle?.getString("stepId")
                val step = (uiState.value as RifqUiState).data.exposureSteps.firstOrNull { it.id == stepId }
                if (step != null) {
                    // The two branches open groups with distinct keys, so switching between found
                    // and missing swaps their remembered slots instead of mixing them.
                    composer.V(2074899602)
                    var onBack = composer.K()
                    if (composer.h(navigator) || onBack === empty) {
                        onBack = NavigateToRouteAction(navigator, 8)
                        composer.f0(onBack)
                    }
                    var onComplete = composer.K()
                    // Both keys are checked with a non-short-circuit or, so each call to h runs
                    // and records its key even when the first already reports a change.
                    if ((composer.h(viewModel) or composer.h(navigator)) || onComplete === empty) {
                        onComplete = ToolCompletionHandler(0, viewModel, navigator)
                        composer.f0(onComplete)
                    }
                    ComposeScreensKt.ExposureStepScreen(
                        step,
                        onBack as () -> Unit,
                        onComplete as (ExposureSession) -> Unit,
                        composer,
                        0
                    )
                    // Closes the group opened for this branch; every V must be matched by one p
                    // before the branch ends.
                    composer.p(false)
                } else {
                    // the step no longer exists: leave the screen from an effect
                    composer.V(2075296929)
                    var effect = composer.K()
                    if (composer.h(navigator) || effect === empty) {
                        effect = NavigateCoroutine(navigator, null, 0)
                        composer.f0(effect)
                    }
                    // Navigation is run from an effect keyed on Unit rather than during
                    // composition, so it fires once per entry into this branch.
                    b1.b_2.e(composer, Unit, effect as (Any?, Any?) -> Any?)
                    composer.p(false)
                }
            }
            4 -> {
                val categories = BrivirenData.categories
                val bundle: BaseBundle? = entry.l.a()
                // A missing categoryId becomes an empty string, which is looked up like any other
                // id and normally matches no category.
                val categoryId = bundle?.getString("categoryId") ?: ""
                val category = categories.firstOrNull { it.id == categoryId }
                if (category != null) {
                    composer.V(-387723583)
                    val dhikr = (uiState.value as RifqUiState).data.dhikr
                    // The date key is formatted with Locale.US, so digits stay ASCII regardless of
                    // the device locale, e.g. 2024-03-05 style output. It is computed anew on each
                    // recomposition.
                    val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                    val soundEnabled = (uiState.value as RifqUiState).data.settings.soundEnabled
                    val hapticEnabled = (uiState.value as RifqUiState).data.settings.hapticEnabled
                    var onBack = composer.K()
                    if (composer.h(navigator) || onBack === empty) {
                        onBack = NavigateToRouteAction(navigator, 18)
                        composer.f0(onBack)
                    }
                    var onIncrement = composer.K()
                    if (composer.h(viewModel) || onIncrement === empty) {
                        onIncrement = viewModel::incrementDhikr
                        composer.f0(onIncrement)
                    }
                    var onReset = composer.K()
                    if (composer.h(viewModel) || onReset === empty) {
                        onReset = viewModel::resetDhikr
                        composer.f0(onReset)
                    }
                    // The final argument is 8 here while the other screens pass 0; it is passed
                    // through unchanged as the change flags.
                    ComposeScreensKt.DhikrCounterScreen(
                        category,
                        dhikr,
                        today,
                        soundEnabled,
                        hapticEnabled,
                        onBack as () -> Unit,
                        onIncrement as (String) -> Unit,
                        onReset as (String) -> Unit,
                        composer,
                        8
                    )
                    composer.p(false)
                } else {
                    // unknown category: leave the screen from an effect
                    composer.V(-387123485)
                    var effect = composer.K()
                    if (composer.h(navigator) || effect === empty) {
                        effect = NavigateCoroutine(navigator, null, 1)
                        composer.f0(effect)
                    }
                    b1.b_2.e(composer, Unit, effect as (Any?, Any?) -> Any?)
                    composer.p(false)
                }
            }
            5 -> {
                val safetyPlan = (uiState.value as RifqUiState).data.safetyPlan
                var onBack = composer.K()
                if (composer.h(navigator) || onBack === empty) {
                    onBack = RouteCallbacks(navigator, 18)
                    composer.f0(onBack)
                }
                var onSave = composer.K()
                if (composer.h(viewModel) || onSave === empty) {
                    onSave = DispatchLambda(0, viewModel)
                    composer.f0(onSave)
                }
                var onNavigate = composer.K()
                if (composer.h(navigator) || onNavigate === empty) {
                    onNavigate = RouteCallbacks(navigator, 19)
                    composer.f0(onNavigate)
                }
                SafetyPlanUi.SafetyPlanScreen(
                    safetyPlan,
                    onBack as () -> Unit,
                    onSave as (SafetyPlan) -> Unit,
                    onNavigate as () -> Unit,
                    composer,
                    0
                )
            }
            6 -> {
                // an unknown or missing type falls back to PHQ-9
                val type = runCatching {
                    val bundle: BaseBundle? = entry.l.a()
                    ScreeningType.valueOf(bundle?.getString("type") ?: "")
                }.getOrDefault(ScreeningType.PHQ9)
                val countryCode = (uiState.value as RifqUiState).data.settings.countryCode
                var onBack = composer.K()
                if (composer.h(navigator) || onBack === empty) {
                    onBack = NavigateToRouteAction(navigator, 16)
                    composer.f0(onBack)
                }
                var onNavigate = composer.K()
                if (composer.h(navigator) || onNavigate === empty) {
                    onNavigate = NavigateToRouteAction(navigator, 17)
                    composer.f0(onNavigate)
                }
                var onComplete = composer.K()
                // The completion callback captures both the view model and the navigator, so it is
                // rebuilt when either one changes.
                if ((composer.h(viewModel) or composer.h(navigator)) || onComplete === empty) {
                    onComplete = ToolCompletionHandler(2, viewModel, navigator)
                    composer.f0(onComplete)
                }
                ScreeningScreens.ScreeningScreen(
                    type,
                    countryCode,
                    onBack as () -> Unit,
                    onNavigate as () -> Unit,
                    onComplete as (Int) -> Unit,
                    composer,
                    0
                )
            }
            7 -> {
                // The Context comes from the composition local, and the context callback is keyed
                // on it so a new Context gives a new callback.
                val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                val voiceNotes = (uiState.value as RifqUiState).data.voiceNotes
                var onBack = composer.K()
                if (composer.h(navigator) || onBack === empty) {
                    onBack = RouteCallbacks(navigator, 17)
                    composer.f0(onBack)
                }
                var onAdd = composer.K()
                if (composer.h(viewModel) || onAdd === empty) {
                    onAdd = viewModel::addVoiceNote
                    composer.f0(onAdd)
                }
                var onDelete = composer.K()
                if (composer.h(viewModel) || onDelete === empty) {
                    onDelete = viewModel::deleteVoiceNote
                    composer.f0(onDelete)
                }
                var onRename = composer.K()
                if (composer.h(viewModel) || onRename === empty) {
                    onRename = viewModel::renameVoiceNote
                    composer.f0(onRename)
                }
                var onLoadBytes = composer.K()
                if (composer.h(viewModel) || onLoadBytes === empty) {
                    onLoadBytes = viewModel::loadVoiceBytes
                    composer.f0(onLoadBytes)
                }
                var contextAction = composer.K()
                if (composer.h(context) || contextAction === empty) {
                    contextAction = VoiceRecorderFactory(context, 0)
                    composer.f0(contextAction)
                }
                VoiceNoteComposables.VoiceNotesScreen(
                    voiceNotes,
                    null,
                    onBack as () -> Unit,
                    onAdd as (VoiceNote) -> Unit,
                    onDelete as (String) -> Unit,
                    onRename as (String, String) -> Unit,
                    onLoadBytes as (String, (ByteArray?) -> Unit) -> Unit,
                    contextAction as () -> Unit,
                    viewModel.repository.voice,
                    composer,
                    VoiceStore.`$stable` shl 24
                )
            }
            else -> {
                // Any routeIndex outside 0 to 7 shows the thought records screen.
                val thoughtRecords = (uiState.value as RifqUiState).data.thoughtRecords
                var onBack = composer.K()
                if (composer.h(navigator) || onBack === empty) {
                    onBack = NavigateToRouteAction(navigator, 15)
                    composer.f0(onBack)
                }
                var onAdd = composer.K()
                if (composer.h(viewModel) || onAdd === empty) {
                    onAdd = viewModel::addThoughtRecord
                    composer.f0(onAdd)
                }
                var onDelete = composer.K()
                if (composer.h(viewModel) || onDelete === empty) {
                    onDelete = viewModel::deleteThoughtRecord
                    composer.f0(onDelete)
                }
                ThoughtScreenKt.ThoughtRecordsScreen(
                    thoughtRecords,
                    onBack as () -> Unit,
                    onAdd as (ThoughtRecord) -> Unit,
                    onDelete as (String) -> Unit,
                    composer,
                    0
                )
            }
        }
        // The composable result is always Unit; the return exists only to satisfy the function
        // type.
        return Unit
    }
}
