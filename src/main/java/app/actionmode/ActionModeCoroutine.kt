/*
 * Suspends for as long as a context menu is shown, taking one of two paths by switchCase. Case 0
 * builds a MenuPopulator for a floating action mode and lets the host's configure callback replace
 * it. It then starts the mode directly when already on the view's looper, or posts a shared
 * pending start otherwise, and waits on the result holder's completion. Any other case puts the
 * session into the provider's currentSession until the session closes.
 */
package app.actionmode

import android.os.Looper
import android.view.ActionMode
import app.contextmenu.BasicMenuProvider
import app.contextmenu.ContextMenuProvider
import app.contextmenu.MenuDataSource
import app.contextmenu.MenuSession
import app.tasks.PendingMenuStart

class ActionModeCoroutine(
    @JvmField val source: ContextMenuProvider,
    @JvmField val argument: Any?,
    @JvmField val switchCase: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (switchCase) {
            0 -> {
                // Case 0 needs source to be a FloatingMenuProvider and argument a MenuDataSource;
                // other types fail the casts.
                val host = source as FloatingMenuProvider
                val observer = host.stateObserver
                val view = host.view
                val resultHolder = ResultHolder()
                val menuSource = argument as MenuDataSource
                // Both suppliers share the host and data source: selector 0 yields the menu items
                // and 1 the anchor rectangle.
                var populator = MenuPopulator(
                    resultHolder, LazyDataSupplier(host, menuSource, 0), LazyDataSupplier(host, menuSource, 1), view
                )
                val configure = host.configureCallback
                if (configure != null) {
                    // A null result from configure keeps the default populator.
                    val configured = configure.invoke(populator) as MenuPopulator?
                    if (configured != null) {
                        populator = configured
                    }
                }
                val looper = Looper.myLooper()
                val handler = view.handler
                if (looper !== handler?.looper) {
                    // Off the view's looper the action mode is started from a posted task.
                    var pending = host.pendingStart
                    // The pending task is made once and stored on the host, so later calls post
                    // the same instance, and finally can remove it.
                    if (pending == null) {
                        pending = PendingMenuStart(host, populator, resultHolder, 3)
                        host.pendingStart = pending
                    }
                    view.post(pending)
                } else {
                    val mode = view.startActionMode(ActionModeCallback(populator), ActionMode.TYPE_FLOATING)
                    // If the view refuses to start the mode, the coroutine returns at once, before
                    // the wait and its cleanup.
                    if (mode == null) {
                        return
                    }
                    host.actionMode = mode
                }
                try {
                    resultHolder.completion.await()
                } finally {
                    observer.clear()
                    host.actionMode?.finish()
                    val pendingStart = host.pendingStart
                    if (pendingStart != null) {
                        view.removeCallbacks(pendingStart)
                    }
                    host.actionMode = null
                }
            }
            else -> {
                val session = argument as MenuSession
                val current = (source as BasicMenuProvider).currentSession
                try {
                    // currentSession holds the session only while waiting on closed; finally
                    // resets it to null even on cancellation.
                    current.value = session
                    session.closed.await()
                } finally {
                    current.value = null
                }
            }
        }
    }
}
