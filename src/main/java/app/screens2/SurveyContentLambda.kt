/*
 * Builds several screens from one function type. In branches 0 to 2, invoke adds items to a
 * LazyListScope; branch 3 handles a backup password, and branch 4 picks a content transform for a
 * navigation entry. Each secondary constructor packs its arguments into the same eight generic
 * fields in its own order, and invoke casts them back per branch. A constructor's field mapping
 * and its branch's casts must therefore match, or a ClassCastException is thrown. Branches 0 to 3
 * return Unit, and branch 4 returns the transform it builds.
 */
package app.screens2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

// Each constructor fixes the branch that invoke runs.
class SurveyContentLambda private constructor(
    @JvmField val branch: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val sharedState: MutableState<*>,
    @JvmField val callback: Function<*>,
    @JvmField val fourth: Any?,
    @JvmField val watchedState: State<*>,
) : (Any?) -> Any? {
    /**
     * Branch 0 stores recent in first, entries in second, onBack in third, onCategoryClick in
     * callback, onEntryClick in fourth and expandedEntry in watchedState.
     */
    constructor(
        recent: ArrayList<*>,
        entries: ArrayList<*>,
        onBack: () -> Unit,
        sharedState: MutableState<*>,
        onCategoryClick: (Any?) -> Any?,
        onEntryClick: (Any?) -> Any?,
        expandedEntry: MutableState<*>,
    ) : this(0, recent, entries, onBack, sharedState, onCategoryClick, onEntryClick, expandedEntry)

    /**
     * Branch 3 stores exportBackup in second, importBackup in callback, dialogState in fourth and
     * pendingBytes in watchedState, which is not the parameter order.
     */
    constructor(
        mode: BackupMode,
        exportBackup: (Any?, Any?) -> Any?,
        launcher: ActivityResultLauncher<String>,
        sharedState: MutableState<*>,
        pendingBytes: MutableState<*>,
        importBackup: (Any?, Any?, Any?) -> Any?,
        dialogState: MutableState<*>,
    ) : this(3, mode, exportBackup, launcher, sharedState, importBackup, dialogState, pendingBytes)

    /**
     * Branch 2 stores firstField in watchedState, secondField in first, thirdField in second and
     * fourthField in fourth.
     */
    constructor(
        onBack: () -> Unit,
        sharedState: MutableState<*>,
        firstField: MutableState<*>,
        secondField: MutableState<*>,
        thirdField: MutableState<*>,
        fourthField: MutableState<*>,
        onSubmit: (Any?) -> Any?,
    ) : this(2, secondField, thirdField, onBack, sharedState, onSubmit, fourthField, firstField)

    /**
     * Branch 1 stores scale in first, options in second, onSave in callback, detailsState in
     * fourth and selectionState in watchedState.
     */
    constructor(
        onBack: () -> Unit,
        scale: MutableIntState,
        options: SnapshotStateList<*>,
        sharedState: MutableState<*>,
        selectionState: MutableState<*>,
        detailsState: MutableState<*>,
        onSave: (Any?) -> Any?,
    ) : this(1, scale, options, onBack, sharedState, onSave, detailsState, selectionState)

    /**
     * Branch 4 stores inPredictiveBack in sharedState, enterTransition in callback, exitTransition
     * in fourth, sizeTransform in third and visibleEntries in watchedState, so in this branch
     * sharedState holds the predictive-back flag.
     */
    constructor(
        zIndices: r.b0_2,
        navigator: u4.i_2,
        enterTransition: (Any?) -> Any?,
        exitTransition: (Any?) -> Any?,
        sizeTransform: (Any?) -> Any?,
        visibleEntries: State<*>,
        inPredictiveBack: MutableState<*>,
    ) : this(4, zIndices, navigator, sizeTransform, inPredictiveBack, enterTransition, exitTransition, visibleEntries)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (branch) {
        0 -> {
            val recent = first as ArrayList<*>
            val entries = second as ArrayList<*>
            val onBack = third as () -> Unit
            val onCategoryClick = callback as (Any?) -> Any?
            val onEntryClick = fourth as (Any?) -> Any?
            val expandedEntry = watchedState as MutableState<*>
            // In branches 0 to 2 the argument must be a LazyListScope, and the order of the item
            // calls is the order of the rows in the list.
            val scope = o as LazyListScope
            scope.item(content = j1.e_2(1630352038, CallbackItem(onBack, 0), true))
            scope.item(content = ScreenItems.homeIntroItem)
            // The recent header appears only when recent has items, and the same list also feeds
            // the last section of this branch.
            if (!recent.isEmpty()) {
                scope.item(content = j1.e_2(-222301461, ListHeaderItem(0, recent), true))
            }
            scope.item(content = j1.e_2(779606126, StateItem(sharedState, 0), true))
            scope.item(content = ScreenItems.categoriesHeaderItem)
            // rows is obtained from HomeCategories.items and 2, and the count passed to items
            // below is rows.size, not the number of categories.
            val rows = b6.m_2.m0(HomeCategories.items, 2)
            scope.items(
                rows.size,
                null,
                ContentTypeLambda(0, rows),
                j1.e_2(802480018, GridRowItem(rows, onCategoryClick, 0), true),
            )
            // The entries header is always added, even when entries is empty, so the empty item
            // below sits under it.
            scope.item(content = j1.e_2(-1991598548, ListHeaderItem(1, entries), true))
            if (entries.isEmpty()) {
                scope.item(content = ScreenItems.entriesEmptyItem)
            } else {
                // Both the key argument and the content type are built from entries, and every row
                // shares onEntryClick and expandedEntry; 802480018 is the same integer used with
                // every items call in these screens.
                scope.items(
                    entries.size,
                    b1.x0_2(5, b0.m_2(24), entries),
                    ContentTypeLambda(1, entries),
                    j1.e_2(802480018, EntryRowItem(entries, onEntryClick, expandedEntry), true),
                )
            }
            if (!recent.isEmpty()) {
                scope.item(content = j1.e_2(-1503945869, ListHeaderItem(2, recent), true))
                // Only latest, obtained from recent and 10, drives the row count, keys and content
                // types of this section.
                val latest = b6.m_2.E0(recent, 10)
                scope.items(
                    latest.size,
                    b1.x0_2(4, b0.m_2(25), latest),
                    RecentContentType(latest, 0),
                    j1.e_2(802480018, RecentRowItem(0, latest), true),
                )
            }
            Unit
        }
        1 -> {
            val onBack = third as () -> Unit
            val scale = first as MutableIntState
            val options = second as SnapshotStateList<*>
            val selectionState = watchedState as MutableState<*>
            val detailsState = fourth as MutableState<*>
            val onSave = callback as (Any?) -> Any?
            val scope = o as LazyListScope
            scope.item(content = j1.e_2(681595082, CallbackItem(onBack, 2), true))
            scope.item(content = j1.e_2(1877346049, NumberStateItem(scale, 0), true))
            scope.item(content = j1.e_2(1174750210, NumberStateItem(scale, 1), true))
            scope.item(content = ScreenItems.settingsHeaderItem)
            // This follows the same pattern as the home grid, but passes SettingsOptions.items
            // with 3 and gives each row the shared options list.
            val rows = b6.m_2.m0(SettingsOptions.items, 3)
            scope.items(
                rows.size,
                null,
                ContentTypeLambda(2, rows),
                j1.e_2(802480018, OptionRowItem(rows, options, 0), true),
            )
            scope.item(content = j1.e_2(-230441468, StatePairItem(sharedState, selectionState, 0), true))
            scope.item(content = j1.e_2(-933037307, StateItem(detailsState, 1), true))
            scope.item(
                content = j1.e_2(
                    -1635633146,
                    FormItem(onSave, options, scale, detailsState, sharedState, selectionState, 0),
                    true,
                ),
            )
            Unit
        }
        2 -> {
            val onBack = third as () -> Unit
            val firstField = watchedState as MutableState<*>
            val secondField = first as MutableState<*>
            val thirdField = second as MutableState<*>
            val fourthField = fourth as MutableState<*>
            val onSubmit = callback as (Any?) -> Any?
            val scope = o as LazyListScope
            scope.item(content = j1.e_2(-1041138919, CallbackItem(onBack, 27), true))
            scope.item(content = ScreenItems.formHeaderItem)
            // Indices 7 to 11 tell these StateItem instances apart: sharedState comes first, then
            // the four fields in numeric order.
            scope.item(content = j1.e_2(2078923857, StateItem(sharedState, 7), true))
            scope.item(content = j1.e_2(-1492753006, StateItem(firstField, 8), true))
            scope.item(content = j1.e_2(-769462573, StateItem(secondField, 9), true))
            scope.item(content = j1.e_2(-46172140, StateItem(thirdField, 10), true))
            scope.item(content = j1.e_2(677118293, StateItem(fourthField, 11), true))
            // FormItem takes thirdField before secondField, which is not the order of the
            // StateItem rows above.
            scope.item(
                content = j1.e_2(
                    1400408726,
                    FormItem(onSubmit, sharedState, firstField, thirdField, secondField, fourthField),
                    true,
                ),
            )
            Unit
        }
        3 -> {
            val mode = first as BackupMode
            val exportBackup = second as (Any?, Any?) -> Any?
            val launcher = third as ActivityResultLauncher<String>
            val pendingBytes = watchedState as MutableState<Any?>
            val importBackup = callback as (Any?, Any?, Any?) -> Any?
            val dialogState = fourth as MutableState<Any?>
            // In branch 3 the argument is the typed password, and each backup call receives a new
            // CharArray made from it.
            val password = o as String
            // Export passes the characters and a callback built from launcher and sharedState to
            // exportBackup; any other mode imports.
            if (mode == BackupMode.EXPORT) {
                exportBackup(password.toCharArray(), b0.n0_2(18, launcher, sharedState))
            } else {
                // Import runs only when bytes are waiting, and pendingBytes is cleared either way,
                // so a second submit without new bytes calls nothing.
                val bytes = pendingBytes.value as ByteArray?
                if (bytes != null) {
                    importBackup(bytes, password.toCharArray(), StatelessLambda(4))
                }
                pendingBytes.value = null
            }
            // In both modes dialogState is set to null after the backup call returns.
            dialogState.value = null
            Unit
        }
        else -> {
            // Entries that stay visible get a z-index one above or below the previous entry's.
            val zIndices = first as r.b0_2
            val navigator = second as u4.i_2
            val enterTransition = callback as (Any?) -> Any?
            val exitTransition = fourth as (Any?) -> Any?
            val sizeTransform = third as (Any?) -> Any?
            val transitionScope = o as t.o_2
            // An entry counts as visible only if the list held in watchedState contains the value
            // from transitionScope.b().
            val visible = (watchedState.value as List<*>).contains(transitionScope.b())
            var zIndex = 0.0f
            val transform: t.y_2
            if (visible) {
                val initialId = (transitionScope.b() as t4.j_2).j
                // zIndices is keyed by the j id of that entry; a negative index means no stored
                // value, so 0 is recorded and zIndex stays 0.
                val index = zIndices.b(initialId)
                if (index >= 0) {
                    zIndex = zIndices.c[index]
                } else {
                    zIndices.d(initialId, 0.0f)
                }
                // For example, a stored 2.0, a different c() id and both flags false give 3.0, and
                // either flag true gives 1.0; equal ids keep 2.0.
                if ((transitionScope.c() as t4.j_2).j != (transitionScope.b() as t4.j_2).j) {
                    if (!(navigator.c.value as Boolean) && !(sharedState.value as Boolean)) {
                        zIndex += 1.0f
                    } else {
                        zIndex -= 1.0f
                    }
                }
                // The result is stored under the c() id, so a later lookup by that id reads it
                // back.
                zIndices.d((transitionScope.c() as t4.j_2).j, zIndex)
                val enter = enterTransition(transitionScope) as t.j0_2
                val exit = exitTransition(transitionScope) as t.k0_2
                val size = sizeTransform(transitionScope) as t.r0_2?
                transform = t.y_2(enter, exit, zIndex, size)
            } else {
                val animationFlag = androidx.compose.animation.a_2.b
                // An entry outside the list gets a fixed transform with zIndex 0, and zIndices is
                // neither read nor updated.
                transform = t.y_2(t.j0_2.b, t.k0_2.b, 0.0f, t.r0_2(t.g_2.f))
            }
            transform
        }
    }
}
