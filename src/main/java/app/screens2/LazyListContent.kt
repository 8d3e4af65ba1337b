/*
 * Fills a lazy list with 22 items in a fixed order, each added through its own scope.item call.
 * Fixed parts of the screen come from shared LambdaCache entries. Parts that depend on constructor
 * arguments are wrapped in ActionItemContent, AppDataItemContent, CountItemContent or
 * CallbackItemContent, each given a numeric tag. The one stateRef is shared by the four
 * AppDataItemContent items.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import net.draletec.rifq.data.AppData

/**
 * Implements the function type (LazyListScope) -> Unit, so an instance can be passed wherever
 * LazyColumn expects its content lambda.
 */
class LazyListContent(
    val header: () -> Unit,
    val activityRef: () -> Unit,
    val moodInputs: () -> Unit,
    val stateRef: AppData,
    val moodChartRef: () -> Unit,
    val sleepInputs: () -> Unit,
    val cbtHeader: () -> Unit,
    val tools: Int,
    val resourcesList: () -> Unit,
    val items: Int,
    val contactsCard: () -> Unit,
    val beck: () -> Unit,
    val copyright: () -> Unit,
    val checkboxes: () -> Unit,
    val totalsArray: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * None of these items has a key, so Compose tells them apart by position. Inserting, removing
     * or reordering a call here moves any remembered state onto whatever item now sits in that
     * slot.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = LambdaCache.titleItem)
        scope.item(content = LambdaCache.introItem)
        scope.item(content = ActionItemContent(header, 10))
        scope.item(content = LambdaCache.activityHeader)
        scope.item(content = ActionItemContent(activityRef, 11))
        scope.item(content = AppDataItemContent(moodInputs, stateRef, 2))
        scope.item(content = LambdaCache.moodChartHeader)
        scope.item(content = ActionItemContent(moodChartRef, 12))
        scope.item(content = AppDataItemContent(sleepInputs, stateRef, 3))
        // The two count items pair a lambda with a plain Int taken from the constructor (tools,
        // then items), not with stateRef.
        scope.item(content = CountItemContent(cbtHeader, tools, 0))
        scope.item(content = CountItemContent(resourcesList, items, 1))
        scope.item(content = LambdaCache.contactsHeader)
        scope.item(content = ActionItemContent(contactsCard, 8))
        scope.item(content = AppDataItemContent(beck, stateRef, 0))
        scope.item(content = LambdaCache.copyrightHeader)
        scope.item(content = ActionItemContent(copyright, 9))
        scope.item(content = LambdaCache.checkboxesHeader)
        scope.item(content = AppDataItemContent(checkboxes, stateRef, 1))
        scope.item(content = LambdaCache.totalsHeader)
        // Only totalsArray takes an argument, so it gets the one callback wrapper here.
        scope.item(content = CallbackItemContent(totalsArray, 0))
        scope.item(content = LambdaCache.footerItem)
        scope.item(content = LambdaCache.bottomSpacer)
    }
}
