/*
 * Supplies the screen content for several navigation destinations as one function object: invoke
 * branches on variant and composes one of five screens, passing each the callback objects it
 * needs, built from the shared NavHostController. Each callback is stored in the composer's slot
 * table and rebuilt only when the nav instance changes, so a screen receives the same callback
 * objects across recompositions. Variant 2 also reads the back stack entry's arguments to pick an
 * article, and launches a one-time effect instead when none matches.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.briviren.BrivirenIndex
import app.screens2.ArticleContent
import app.screens2.GroundingContent
import app.screens2.breathingScreen
import app.screens2.DhikrCategoriesScreen
import app.screens2.ToolsMenu
import kotlinx.coroutines.CoroutineScope

/** Content of several `composable` destinations; [variant] selects the screen. */
class ChatRouteLambda(
    val nav: NavHostController,
    val variant: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Callback slots are read by position, so within a branch the remember steps must keep their
     * order and count. Inserting or reordering one makes later steps read a value stored for a
     * different callback until nav changes.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changedFlags: Int) {
        // Variants 0 to 3 have their own screens. Every other value, negative ones included, falls
        // to the last branch, so variant 7 shows GroundingContent.
        when (variant) {
            0 -> {
                // On first composition rememberedValue returns Composer.Empty, so the callback is
                // built and stored. Later passes reuse it unless changedInstance sees a different
                // nav object. The four plain actions differ only in their codes, 11 to 14.
                val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = NavigateToRouteAction(nav, 11); composer.updateRememberedValue(slotVal0) }
                val action0 = slotVal0 as () -> Unit
                val changed1 = composer.changedInstance(nav); var slotVal1 = composer.rememberedValue(); if (changed1 || slotVal1 == Composer.Empty) { slotVal1 = NavigateToRouteAction(nav, 12); composer.updateRememberedValue(slotVal1) }
                val action1 = slotVal1 as () -> Unit
                val changed2 = composer.changedInstance(nav); var slotVal2 = composer.rememberedValue(); if (changed2 || slotVal2 == Composer.Empty) { slotVal2 = NavigateToRouteAction(nav, 13); composer.updateRememberedValue(slotVal2) }
                val action2 = slotVal2 as () -> Unit
                val changed3 = composer.changedInstance(nav); var slotVal3 = composer.rememberedValue(); if (changed3 || slotVal3 == Composer.Empty) { slotVal3 = NavigateToRouteAction(nav, 14); composer.updateRememberedValue(slotVal3) }
                val action3 = slotVal3 as () -> Unit
                val changed4 = composer.changedInstance(nav); var slotVal4 = composer.rememberedValue(); if (changed4 || slotVal4 == Composer.Empty) { slotVal4 = RouteActions(nav, 2); composer.updateRememberedValue(slotVal4) }
                ToolsMenu(action0, action1, action2, action3, slotVal4 as (Any?) -> Unit, composer, 0)
            }
            1 -> {
                // There are two slots here: a no-argument action with code 10 and a one-argument
                // RouteActions callback with code 1.
                val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = NavigateToRouteAction(nav, 10); composer.updateRememberedValue(slotVal0) }
                val action0 = slotVal0 as () -> Unit
                val changed1 = composer.changedInstance(nav); var slotVal1 = composer.rememberedValue(); if (changed1 || slotVal1 == Composer.Empty) { slotVal1 = RouteActions(nav, 1); composer.updateRememberedValue(slotVal1) }
                DhikrCategoriesScreen(action0, slotVal1 as (Any?) -> Unit, composer, 0)
            }
            2 -> {
                // The article is looked up by the "id" argument of the back stack entry.
                val article = BrivirenIndex.articlesById[entry.arguments?.getString("id")]
                // The else branch is taken when there is no arguments bundle, no id, or an id with
                // no entry in articlesById, because each of these yields null.
                if (article != null) {
                    // Each branch opens a group with its own key. When the lookup result switches
                    // between found and not found, the slots of one branch are not read as those
                    // of the other.
                    composer.startReplaceGroup(-1105304154)
                    val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = NavigateToRouteAction(nav, 0); composer.updateRememberedValue(slotVal0) }
                    ArticleContent(article, slotVal0 as () -> Unit, composer, 8)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1105176868)
                    val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = NavigateCoroutine(nav, null, 2); composer.updateRememberedValue(slotVal0) }
                    // Keyed on Unit, the effect starts once when this branch enters composition
                    // and is cancelled when it leaves. A block rebuilt later is not relaunched
                    // while the branch stays.
                    LaunchedEffect(Unit, slotVal0 as suspend CoroutineScope.() -> Unit, composer)
                    composer.endReplaceGroup()
                }
                return Unit
            }
            3 -> {
                val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = RouteCallbacks(nav, 1); composer.updateRememberedValue(slotVal0) }
                breathingScreen(slotVal0 as () -> Unit, composer, 0)
            }
            else -> {
                // GroundingContent gets RouteCallbacks codes 15 and 16, in that argument order.
                val changed0 = composer.changedInstance(nav); var slotVal0 = composer.rememberedValue(); if (changed0 || slotVal0 == Composer.Empty) { slotVal0 = RouteCallbacks(nav, 15); composer.updateRememberedValue(slotVal0) }
                val action0 = slotVal0 as () -> Unit
                val changed1 = composer.changedInstance(nav); var slotVal1 = composer.rememberedValue(); if (changed1 || slotVal1 == Composer.Empty) { slotVal1 = RouteCallbacks(nav, 16); composer.updateRememberedValue(slotVal1) }
                GroundingContent(action0, slotVal1 as () -> Unit, composer, 0)
            }
        }
        return Unit
    }
}
