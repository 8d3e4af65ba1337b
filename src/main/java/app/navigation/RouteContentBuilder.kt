/*
 * Builds the composable body for one navigation destination, chosen once per instance by
 * routeIndex: branches 0 through 7 each handle one screen, and any other index falls to the
 * thought-record screen. Each branch reads the current RifqUiState from uiState and creates the
 * screen's callbacks. It caches each callback in the composer's slot table, keyed on the
 * navigator, viewModel or Context instance it captures, and then calls the screen composable with
 * that composer. Remembered values are read by position, so the order of rememberedValue calls
 * within a branch must stay the same on every recomposition. Branches 3 and 4 keep each
 * conditional arm inside its own replace group.
 */
package app.navigation

import android.content.Context
import android.os.BaseBundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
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
    val navigator: NavHostController,
    val viewModel: SettingsViewModel,
    val uiState: MutableState<*>,
    val routeIndex: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Takes the view model before the navigator and fixes routeIndex at 4, the dhikr-counter
     * branch.
     */
    constructor(viewModel: SettingsViewModel, navigator: NavHostController, uiState: MutableState<*>) :
        this(navigator, viewModel, uiState, 4)

    /**
     * The four untyped arguments are cast in order to AnimatedContentScope, NavBackStackEntry,
     * Composer and Int; a caller passing any other type gets a ClassCastException before anything
     * is composed.
     */
    override fun invoke(owner: Any?, param: Any?, key: Any?, content: Any?): Any? {
        owner as AnimatedContentScope
        val entry = param as NavBackStackEntry
        val composer = key as Composer
        content as Int
        // rememberedValue returns this sentinel for a slot that has never been written, so each
        // `=== empty` test makes the callback get built on first composition.
        val empty = Composer.Empty
        // routeIndex never changes for an instance, so every invocation takes the same branch and
        // the slot layout stays stable across recompositions.
        when (routeIndex) {
            0 -> {
                // The cast throws if the state holds anything other than RifqUiState; reading
                // uiState.value during composition also makes the destination recompose when that
                // state changes.
                val activities = (uiState.value as RifqUiState).data.activities
                // Each rememberedValue call reads the next slot in sequence, so adding, removing
                // or reordering these blocks shifts every later slot and hands callbacks to the
                // wrong variables.
                var onBack = composer.rememberedValue()
                // changedInstance runs before the Empty test, so its key slot is consumed on every
                // pass; it reports a change when the stored navigator is not the same instance as
                // the current one.
                if (composer.changedInstance(navigator) || onBack === empty) {
                    onBack = NavigateToRouteAction(navigator, 2)
                    composer.updateRememberedValue(onBack)
                }
                var onAdd = composer.rememberedValue()
                // The bound reference captures this viewModel instance, so keying on it stops a
                // replaced view model from being called through a stale reference.
                if (composer.changedInstance(viewModel) || onAdd === empty) {
                    onAdd = viewModel::addActivity
                    composer.updateRememberedValue(onAdd)
                }
                var onComplete = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onComplete === empty) {
                    onComplete = viewModel::completeActivity
                    composer.updateRememberedValue(onComplete)
                }
                var onDelete = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onDelete === empty) {
                    onDelete = viewModel::deleteActivity
                    composer.updateRememberedValue(onDelete)
                }
                // The casts are unchecked because of generic erasure; a remembered value of the
                // wrong shape fails only when the screen invokes it.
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
                // Both values come from separate reads of uiState.value within the same
                // composition.
                val worryTimeDurationMinutes =
                    (uiState.value as RifqUiState).data.settings.worryTimeDurationMinutes
                var onBack = composer.rememberedValue()
                if (composer.changedInstance(navigator) || onBack === empty) {
                    onBack = NavigateToRouteAction(navigator, 7)
                    composer.updateRememberedValue(onBack)
                }
                var onAdd = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onAdd === empty) {
                    onAdd = viewModel::addWorry
                    composer.updateRememberedValue(onAdd)
                }
                var onProcess = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onProcess === empty) {
                    onProcess = viewModel::processWorry
                    composer.updateRememberedValue(onProcess)
                }
                var onDelete = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onDelete === empty) {
                    onDelete = viewModel::deleteWorry
                    composer.updateRememberedValue(onDelete)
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
                // Steps and sessions are passed separately, so the list screen gets both
                // collections from the same state read.
                val exposureSteps = (uiState.value as RifqUiState).data.exposureSteps
                val exposureSessions = (uiState.value as RifqUiState).data.exposureSessions
                var onBack = composer.rememberedValue()
                if (composer.changedInstance(navigator) || onBack === empty) {
                    onBack = NavigateToRouteAction(navigator, 1)
                    composer.updateRememberedValue(onBack)
                }
                var onAdd = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onAdd === empty) {
                    onAdd = viewModel::addExposureStep
                    composer.updateRememberedValue(onAdd)
                }
                var onDelete = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onDelete === empty) {
                    onDelete = viewModel::deleteExposureStep
                    composer.updateRememberedValue(onDelete)
                }
                var onOpenStep = composer.rememberedValue()
                if (composer.changedInstance(navigator) || onOpenStep === empty) {
                    // This callback captures only the navigator, so it is keyed on the navigator
                    // alone, unlike the add and delete callbacks.
                    onOpenStep = RouteActions(navigator, 0)
                    composer.updateRememberedValue(onOpenStep)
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
                // A missing bundle or missing key leaves stepId null, and the lookup then finds no
                // step unless one has a null id, which sends control to the else arm.
                val bundle: BaseBundle? = entry.arguments
                val stepId = bundle?.getString("stepId")
                val step = (uiState.value as RifqUiState).data.exposureSteps.firstOrNull { it.id == stepId }
                if (step != null) {
                    // Each arm opens a group with its own fixed key, so switching between arms
                    // discards the other arm's slots instead of reading them as its own.
                    composer.startReplaceGroup(2074899602)
                    var onBack = composer.rememberedValue()
                    if (composer.changedInstance(navigator) || onBack === empty) {
                        onBack = NavigateToRouteAction(navigator, 8)
                        composer.updateRememberedValue(onBack)
                    }
                    var onComplete = composer.rememberedValue()
                    // Both keys are checked with a non-short-circuit or, so each call to changedInstance runs
                    // and records its key even when the first already reports a change.
                    if ((composer.changedInstance(viewModel) or composer.changedInstance(navigator)) || onComplete === empty) {
                        // The handler captures both viewModel and navigator, which is why both are
                        // keys for this slot.
                        onComplete = ToolCompletionHandler(0, viewModel, navigator)
                        composer.updateRememberedValue(onComplete)
                    }
                    ComposeScreensKt.ExposureStepScreen(
                        step,
                        onBack as () -> Unit,
                        onComplete as (ExposureSession) -> Unit,
                        composer,
                        0
                    )
                    // Closes the group opened for this branch; every startReplaceGroup must be matched by one endReplaceGroup
                    // before the branch ends.
                    composer.endReplaceGroup()
                } else {
                    // the step no longer exists: leave the screen from an effect
                    composer.startReplaceGroup(2075296929)
                    var effect = composer.rememberedValue()
                    if (composer.changedInstance(navigator) || effect === empty) {
                        // Remembering the block passes the same instance on each recomposition
                        // while the navigator stays the same.
                        effect = NavigateCoroutine(navigator, null, 0)
                        composer.updateRememberedValue(effect)
                    }
                    b1.b_2.e(composer, Unit, effect as (Any?, Any?) -> Any?)
                    composer.endReplaceGroup()
                }
            }
            4 -> {
                // Categories come from BrivirenData, not from uiState, so a change to the UI state
                // cannot add or remove a category.
                val categories = BrivirenData.categories
                val bundle: BaseBundle? = entry.arguments
                // Unlike branch 3, a missing id becomes a non-null default, so the lookup always
                // compares two strings.
                val categoryId = bundle?.getString("categoryId") ?: ""
                val category = categories.firstOrNull { it.id == categoryId }
                if (category != null) {
                    composer.startReplaceGroup(-387723583)
                    val dhikr = (uiState.value as RifqUiState).data.dhikr
                    // Formatting with Locale.US keeps ASCII digits whatever the device locale,
                    // giving a four-digit year, two-digit month and two-digit day joined by
                    // hyphens; the date uses the default time zone and is recomputed on each
                    // recomposition.
                    val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                    val soundEnabled = (uiState.value as RifqUiState).data.settings.soundEnabled
                    val hapticEnabled = (uiState.value as RifqUiState).data.settings.hapticEnabled
                    var onBack = composer.rememberedValue()
                    if (composer.changedInstance(navigator) || onBack === empty) {
                        onBack = NavigateToRouteAction(navigator, 18)
                        composer.updateRememberedValue(onBack)
                    }
                    var onIncrement = composer.rememberedValue()
                    if (composer.changedInstance(viewModel) || onIncrement === empty) {
                        onIncrement = viewModel::incrementDhikr
                        composer.updateRememberedValue(onIncrement)
                    }
                    var onReset = composer.rememberedValue()
                    if (composer.changedInstance(viewModel) || onReset === empty) {
                        onReset = viewModel::resetDhikr
                        composer.updateRememberedValue(onReset)
                    }
                    // This call passes 8 as its final flags argument, while the other screen calls
                    // in this class pass 0.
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
                    // Ends the group started for the found-category arm; the else arm opens and
                    // closes its own group with a different key.
                    composer.endReplaceGroup()
                } else {
                    // unknown category: leave the screen from an effect
                    composer.startReplaceGroup(-387123485)
                    var effect = composer.rememberedValue()
                    if (composer.changedInstance(navigator) || effect === empty) {
                        effect = NavigateCoroutine(navigator, null, 1)
                        composer.updateRememberedValue(effect)
                    }
                    b1.b_2.e(composer, Unit, effect as (Any?, Any?) -> Any?)
                    composer.endReplaceGroup()
                }
            }
            5 -> {
                val safetyPlan = (uiState.value as RifqUiState).data.safetyPlan
                var onBack = composer.rememberedValue()
                if (composer.changedInstance(navigator) || onBack === empty) {
                    onBack = RouteCallbacks(navigator, 18)
                    composer.updateRememberedValue(onBack)
                }
                var onSave = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onSave === empty) {
                    // Built once per viewModel instance; the leading 0 is passed to DispatchLambda
                    // as given.
                    onSave = DispatchLambda(0, viewModel)
                    composer.updateRememberedValue(onSave)
                }
                var onNavigate = composer.rememberedValue()
                // Both navigator callbacks here are RouteCallbacks instances, each remembered in
                // its own slot with a different number.
                if (composer.changedInstance(navigator) || onNavigate === empty) {
                    onNavigate = RouteCallbacks(navigator, 19)
                    composer.updateRememberedValue(onNavigate)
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
                    val bundle: BaseBundle? = entry.arguments
                    ScreeningType.valueOf(bundle?.getString("type") ?: "")
                }.getOrDefault(ScreeningType.PHQ9)
                val countryCode = (uiState.value as RifqUiState).data.settings.countryCode
                var onBack = composer.rememberedValue()
                if (composer.changedInstance(navigator) || onBack === empty) {
                    onBack = NavigateToRouteAction(navigator, 16)
                    composer.updateRememberedValue(onBack)
                }
                var onNavigate = composer.rememberedValue()
                if (composer.changedInstance(navigator) || onNavigate === empty) {
                    onNavigate = NavigateToRouteAction(navigator, 17)
                    composer.updateRememberedValue(onNavigate)
                }
                var onComplete = composer.rememberedValue()
                // Uses the same two-key check as the step-completion handler in branch 3.
                if ((composer.changedInstance(viewModel) or composer.changedInstance(navigator)) || onComplete === empty) {
                    onComplete = ToolCompletionHandler(2, viewModel, navigator)
                    composer.updateRememberedValue(onComplete)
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
                // Reads the Context from the composition local; this instance becomes the key for
                // the recorder callback below.
                val context = composer.consume(LocalContext)
                val voiceNotes = (uiState.value as RifqUiState).data.voiceNotes
                var onBack = composer.rememberedValue()
                if (composer.changedInstance(navigator) || onBack === empty) {
                    onBack = RouteCallbacks(navigator, 17)
                    composer.updateRememberedValue(onBack)
                }
                var onAdd = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onAdd === empty) {
                    onAdd = viewModel::addVoiceNote
                    composer.updateRememberedValue(onAdd)
                }
                var onDelete = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onDelete === empty) {
                    onDelete = viewModel::deleteVoiceNote
                    composer.updateRememberedValue(onDelete)
                }
                var onRename = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onRename === empty) {
                    onRename = viewModel::renameVoiceNote
                    composer.updateRememberedValue(onRename)
                }
                var onLoadBytes = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onLoadBytes === empty) {
                    onLoadBytes = viewModel::loadVoiceBytes
                    composer.updateRememberedValue(onLoadBytes)
                }
                var contextAction = composer.rememberedValue()
                // A different Context instance makes the callback be rebuilt so it does not keep
                // the previous one.
                if (composer.changedInstance(context) || contextAction === empty) {
                    contextAction = VoiceRecorderFactory(context, 0)
                    composer.updateRememberedValue(contextAction)
                }
                // The flags argument shifts VoiceStore's `$stable` value left by 24 bits.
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
                // Reached for routeIndex 8 and for any other value outside 0 through 7, including
                // negative ones.
                val thoughtRecords = (uiState.value as RifqUiState).data.thoughtRecords
                var onBack = composer.rememberedValue()
                if (composer.changedInstance(navigator) || onBack === empty) {
                    onBack = NavigateToRouteAction(navigator, 15)
                    composer.updateRememberedValue(onBack)
                }
                var onAdd = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onAdd === empty) {
                    onAdd = viewModel::addThoughtRecord
                    composer.updateRememberedValue(onAdd)
                }
                var onDelete = composer.rememberedValue()
                if (composer.changedInstance(viewModel) || onDelete === empty) {
                    onDelete = viewModel::deleteThoughtRecord
                    composer.updateRememberedValue(onDelete)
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
        // The function type returns Any?, and every branch ends here with Unit.
        return Unit
    }
}
