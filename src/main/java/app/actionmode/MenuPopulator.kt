/*
 * Fills an Android Menu from the MenuItems that menuProvider returns, turning each entry kind into
 * menu items with increasing order numbers. Labeled entries become always-shown items in the
 * current group with a click listener, and dividers only advance the group. Text-assist entries
 * are added only on API 28 and above, either as the classification's own item or as one of its
 * remote actions.
 */
package app.actionmode

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.menu.LabeledEntry
import app.menu.MenuDivider
import app.menu.MenuItems
import app.menu.TextActionEntry

class MenuPopulator(
    @JvmField val resultHolder: ResultHolder,
    @JvmField val menuProvider: LazyDataSupplier,
    @JvmField val positionerProvider: LazyDataSupplier,
    @JvmField val anchorView: View,
) {

    fun populateMenu(menu: Menu): Boolean {
        // A null result returns false without touching the menu; otherwise the menu is cleared
        // first, so each call rebuilds it instead of appending.
        val data = menuProvider.invoke() as MenuItems?
        if (data == null) {
            return false
        }
        menu.clear()
        val components = data.components
        val size = components.size
        // order advances only when an item is added and serves as both id and order for labeled
        // items; e.g. [Labeled, Divider, Labeled] gives orders 1 and 2 in groups 1 and 2.
        var order = 1
        var group = 1
        for (index in 0 until size) {
            val entry = components[index]
            val nextOrder: Int
            if (entry is LabeledEntry) {
                nextOrder = order + 1
                val item = menu.add(group, order, order, entry.label)
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                item.setOnMenuItemClickListener(MenuClickListener(0, entry, this))
            } else {
                // Entries that are neither labeled nor text-assist add nothing and leave order
                // unchanged because of the continue.
                if (entry !is TextActionEntry) {
                    // A divider starts a new menu group.
                    if (entry is MenuDivider) {
                        group++
                    }
                    continue
                }
                // Below API 28 text-assist entries are dropped without advancing order.
                if (Build.VERSION.SDK_INT < 28) {
                    continue
                }
                nextOrder = order + 1
                val context = anchorView.context
                val classification = entry.classification
                val actionIndex = entry.actionIndex
                // A negative actionIndex uses the classification's own label and icon instead of
                // one of its actions.
                if (actionIndex < 0) {
                    val item = menu.add(
                        android.R.id.textAssist, android.R.id.textAssist, order, classification.label
                    )
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    item.setIcon(classification.icon)
                    item.setOnMenuItemClickListener(MenuClickListener(1, context, classification))
                } else {
                    // Only index 0 gets the textAssist id and is always shown; later actions use
                    // Menu.NONE, go to the overflow, and get an icon only when shouldShowIcon
                    // allows it.
                    val primary = actionIndex == 0
                    // actionIndex must be below the number of actions, or this lookup throws.
                    val action = classification.actions[actionIndex]
                    val item = menu.add(
                        android.R.id.textAssist, if (primary) android.R.id.textAssist else Menu.NONE, order,
                        action.title
                    )
                    item.setShowAsAction(
                        if (primary) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER
                    )
                    if (primary || action.shouldShowIcon()) {
                        item.setIcon(action.icon.loadDrawable(context))
                    }
                    item.setOnMenuItemClickListener(RemoteActionClickListener(action))
                }
            }
            order = nextOrder
        }
        return true
    }
}
