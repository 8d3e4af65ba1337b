/*
 * Fills a lazily built settings list: invoke receives the list scope in p1 and appends entries one
 * call at a time, so call order is display order. Fixed entries come straight from ChatStrings,
 * while the rest wrap an item object, built from the constructor's settings, appData, state
 * holders and callbacks, in j1.e_2 with an integer constant and true. Two parts are conditional,
 * the lock entries on settings.lockEnabled and one header entry on hideHeader, both read when
 * invoke runs.
 */
package app.screens2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.ui.UiLambda
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings

/**
 * Holds what the list entries need; every field is a val, only read in invoke and passed as is
 * into the item objects.
 */
class SettingsLazyContent(
    val settings: AppSettings,
    val hideHeader: Boolean,
    val onNavigateBack: () -> Unit,
    val titleState: MutableState<*>,
    val onLockToggle: (Any?) -> Unit,
    val onPinChange: (Any?) -> Unit,
    val onBiometricChange: (Any?) -> Unit,
    val onHeaderClick: () -> Unit,
    val onSliderChange: (Any?, Any?) -> Unit,
    val expandedState: MutableState<*>,
    val onPrimaryItem: (Any?, Any?, Any?) -> Unit,
    val onSecondaryItem: (Any?, Any?, Any?) -> Unit,
    val onToggleA: (Any?) -> Unit,
    val onToggleB: (Any?) -> Unit,
    val onToggleC: (Any?) -> Unit,
    val onToggleD: (Any?) -> Unit,
    val onToggleE: (Any?) -> Unit,
    val onToggleF: (Any?) -> Unit,
    val onToggleG: (Any?) -> Unit,
    val appData: AppData,
    val onDataAction: () -> Unit,
    val onResetAction: (Any?) -> Unit,
    val contextState: () -> Unit,
    val versionState: MutableState<*>,
    val scrollState: ActivityResultLauncher<*>,
    val dialogState: MutableState<*>,
    val context: Context
) : (Any?) -> Unit {
    /**
     * Runs each time the list content is rebuilt and creates fresh item objects from the current
     * field values; nothing is kept between calls.
     */
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException if p1 is not the expected scope type.
        val `$this$LazyColumn` = p1 as d0.f_2
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.screenTitleItem)
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.lockSectionHeader)
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                -2047978679,
                SettingsReminderItemAdapter(settings, onNavigateBack, titleState, 1),
                true
            )
        )
        // Lock-related items only appear while the lock is enabled
        if (settings.lockEnabled) {
            // The lock check is made on each invoke, so turning the lock on or off adds or removes
            // these two entries only when the content is rebuilt; later entries shift by two
            // positions.
            d0.f_2.a(
                `$this$LazyColumn`,
                j1.e_2(
                    -2016471380,
                    SettingsItemContentAdapter(settings, onLockToggle, 12),
                    true
                )
            )
            d0.f_2.a(
                `$this$LazyColumn`,
                j1.e_2(
                    843879779,
                    SettingsItemContentAdapter(settings, onPinChange, 13),
                    true
                )
            )
        }
        // Added regardless of settings.lockEnabled, unlike the two entries just above.
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                1236322570,
                SettingsItemContentAdapter(settings, onBiometricChange, 14),
                true
            )
        )
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.sliderSectionHeader)
        // When hideHeader is true this entry is left out and every following entry moves up one
        // position.
        if (!hideHeader) {
            d0.f_2.a(
                `$this$LazyColumn`,
                j1.e_2(
                    -328432797,
                    ReminderActionsLambda(onHeaderClick, 5),
                    true
                )
            )
        }
        // ProfileSections and the two SettingsReminderItem entries below hold the same
        // expandedState object.
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                -785009524,
                ProfileSections(settings, onSliderChange, expandedState, 5),
                true
            )
        )
        // Both reminder entries use one class and differ only in the callback and the last
        // argument, 0 here and 1 next.
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                -1795675571,
                SettingsReminderItem(settings, onPrimaryItem, expandedState, 0),
                true
            )
        )
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                1488625678,
                SettingsReminderItem(settings, onSecondaryItem, expandedState, 1),
                true
            )
        )
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.toggleSectionSpacer)
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.toggleSectionHeader)
        // SettingsItemContentAdapter builds most toggle entries from settings, a callback and an
        // integer; the integers across this list are all different and not in list order.
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                -173658550,
                SettingsItemContentAdapter(settings, onToggleA, 15),
                true
            )
        )
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.secondToggleGroupHeader)
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                2099976652,
                SettingsItemContentAdapter(settings, onToggleB, 16),
                true
            )
        )
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                1089310605,
                SettingsItemContentAdapter(settings, onToggleC, 5),
                true
            )
        )
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                78644558,
                SettingsItemContentAdapter(settings, onToggleD, 6),
                true
            )
        )
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.thirdToggleGroupHeader)
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                -1942687536,
                SettingsItemContentAdapter(settings, onToggleE, 7),
                true
            )
        )
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                1341613713,
                SettingsItemContentAdapter(settings, onToggleF, 8),
                true
            )
        )
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.dataSectionHeader)
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                -679718381,
                SettingsItemContentAdapter(settings, onToggleG, 9),
                true
            )
        )
        // DashboardItemRenderer is built two ways here: with appData and onDataAction, and further
        // down with contextState, appData and 5.
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                -1439534935,
                DashboardItemRenderer(appData, onDataAction),
                true
            )
        )
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.resetSectionHeader)
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                834100267,
                SettingsItemContentAdapter(settings, onResetAction, 10),
                true
            )
        )
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.summarySectionHeader)
        // SummaryItemRenderer appears twice with the same appData, differing only in the integer,
        // 9 here and 10 after the second summary header.
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                -1187231827,
                SummaryItemRenderer(appData, 9),
                true
            )
        )
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                2097069422,
                DashboardItemRenderer(contextState, appData, 5),
                true
            )
        )
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.secondSummaryHeader)
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                75737328,
                SummaryItemRenderer(appData, 10),
                true
            )
        )
        // JournalItemContent is built with versionState and 14 here and with dialogState and 15
        // further down.
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                -934928719,
                JournalItemContent(versionState, 14),
                true
            )
        )
        // UiLambda gets the ActivityResultLauncher held in scrollState with 6; the last entry
        // passes context with 7.
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                -1945594766,
                UiLambda(6, scrollState),
                true
            )
        )
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                1589555976,
                JournalItemContent(dialogState, 15),
                true
            )
        )
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.footerSpacer)
        d0.f_2.a(`$this$LazyColumn`, ChatStrings.footerHeader)
        d0.f_2.a(
            `$this$LazyColumn`,
            j1.e_2(
                -1442442165,
                UiLambda(7, context),
                true
            )
        )
    }
}
