/*
 * Fills the list receiver passed to invoke from a DhikrCategory. The state and retry callback feed
 * the leading entry. The state's items list, the selection map, the theme, both flags and both
 * click callbacks feed the per-item content.
 */
package app.screens2

import app.briviren.DhikrCategory
import g3.ContentLambda
import app.ui.components.ListTheme
import app.soldalia.ui.m_2
import app.actions.x0_2
import d0.f_2
import j1.e_2

class ScreeningListContent(
    val state: DhikrCategory,
    val onRetry: () -> Unit,
    val selections: LinkedHashMap<Any?, Any?>,
    val theme: ListTheme,
    val selectable: Boolean,
    val expanded: Boolean,
    val onItemClick: (Any?) -> Unit,
    val onItemLongClick: (Any?) -> Unit
) : (f_2) -> Unit {

    // Header item, one entry per item of the state, then a footer item.
    override fun invoke(lazyColumn: f_2) {

        val header = ContentLambda(4, state, onRetry)
        f_2.a(lazyColumn, e_2(-174449442, header, true))

        val items = state.items
        val itemKey = m_2(27)
        // count, key, content type and item content all read the same items list, so an empty list
        // adds no item entries but still adds the header and footer.
        val count = items.size
        val key = x0_2(7, itemKey, items)
        val contentType = ItemContentType(items, 7)
        val itemContent = ScreeningItemContent(
            items,
            selections,
            theme,
            selectable,
            expanded,
            onItemClick,
            onItemLongClick
        )

        lazyColumn.b(
            count,
            key,
            contentType,
            e_2(802480018, itemContent, true)
        )

        f_2.a(lazyColumn, ScreenLambdas.listFooter)

    }

}
