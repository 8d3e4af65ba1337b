/*
 * Implements a one-argument function object whose kind picks between two bodies; the meaning of
 * each captured field changes with kind. Kind 0 handles new layout coordinates for a text field
 * and stores them on the FieldState and its layout result. When enabled, it then updates toolbar
 * and handle visibility by handle mode, syncs the layout and passes the resulting geometry to the
 * current input session. Any other kind fills a ListScope with a header, one item per entry, and
 * then either an add item or an extra-entries block.
 */
package app.chat.dispatch

import bounds.BoundsHelper
import coordinates.Coordinates
import handles.HandleVisibility
import input.FieldValue
import input.InputSession
import input.OffsetMap
import lambdas.ComposableLambdaHolder
import layout.IndexedFunction
import lazy.ListScope
import platform.WindowState
import platform.WindowStateImpl
import runtime.IndexedLambda
import screens.AddItemLambda
import screens.ExtraItemsLambda
import screens.ItemContentLambda
import screens.ItemTypeLambda
import screens.ScreenContent
import selection.SelectionController
import text.TextRanges

class TextSelectionLambda(
    @JvmField val state: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val items: Any?,
    @JvmField val selectionState: Any?,
    @JvmField val scope: Any?,
    @JvmField val actions: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg1: Any?): Any? {
        when (kind) {
            0 -> {
                // For kind 0, state is a FieldState, items a WindowState, selectionState a
                // SelectionController, scope the FieldValue and actions an OffsetMap.
                val fieldState = state as FieldState
                val handleState = fieldState.handleState
                val windowState = items as WindowState?
                val manager = selectionState as SelectionController?
                val value = scope as FieldValue?
                val offsetMap = actions as OffsetMap?
                val coordinates = arg1 as Coordinates?
                fieldState.layoutCoordinates = coordinates
                // Coordinates are saved on both the field state and its layout result before the
                // enabled check, so they are updated even when disabled.
                val layoutResult = fieldState.layoutResult()
                if (layoutResult != null) {
                    layoutResult.innerCoordinates = coordinates
                }
                if (enabled) {
                    if (fieldState.currentHandle() == HandleMode.Selection) {
                        // The toolbar is shown only when both the field and the window report
                        // focus. In selection mode, manager and value must be non-null or the !!
                        // operator throws.
                        if (fieldState.focusedState.value as Boolean &&
                            (windowState as WindowStateImpl).focusState.value as Boolean
                        ) {
                            manager!!.showToolbar()
                        } else {
                            manager!!.hideToolbar()
                        }
                        // Visibility is asked of the manager separately: the result for true goes
                        // to startHandleState and the result for false to endHandleState.
                        val startVisible = HandleVisibility.isVisible(manager, true)
                        fieldState.startHandleState.value = startVisible
                        val endVisible = HandleVisibility.isVisible(manager, false)
                        fieldState.endHandleState.value = endVisible
                        // handleState records whether the current selection is collapsed.
                        handleState.value = TextRanges.isCollapsed(value!!.selection)
                    } else if (fieldState.currentHandle() == HandleMode.Cursor) {
                        handleState.value = HandleVisibility.isVisible(manager, true)
                    }
                    // The layout is synced after the visibility updates and before the layout
                    // result is read again for the input session.
                    FieldLayouts.syncLayout(fieldState, value, offsetMap)
                    val currentResult = fieldState.layoutResult()
                    if (currentResult != null) {
                        val session = fieldState.inputSession
                        // Geometry is sent only when a session exists, the field has focus, the
                        // inner coordinates are attached and decoration coordinates are known.
                        if (session != null && fieldState.hasFocus()) {
                            val inner = currentResult.innerCoordinates
                            if (inner != null && inner.isAttached()) {
                                val decoration = currentResult.decorationCoordinates
                                if (decoration != null) {
                                    val textLayout = currentResult.value
                                    val toWindow = MatrixLambda(1, inner)
                                    val innerBounds = BoundsHelper.windowBounds(inner)
                                    val decorationBounds = inner.boundsOf(decoration, false)
                                    // Only the session that is still active receives the new geometry
                                    if ((session.service.currentSession.get() as InputSession?) == session) {
                                        session.platform.updateLayout(
                                            value, offsetMap, textLayout, toWindow, innerBounds, decorationBounds
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // For other kinds, state is the entry list, items the extra list, and
                // selectionState the add callback; scope and actions are the two callbacks given
                // to the extra block.
                val entries = state as List<*>
                val extraEntries: Collection<*>? = items as List<*>?
                val onAdd = selectionState as (() -> Any?)?
                val firstAction = scope as ((Any?) -> Any?)?
                val secondAction = actions as ((Any?) -> Any?)?
                val listScope = arg1 as ListScope
                ListScope.addItem(listScope, ScreenContent.listHeader)
                val keyFunction = IndexedFunction(26)
                val size = entries.size
                val keys = IndexedLambda(6, keyFunction, entries)
                val contentTypes = ItemTypeLambda(entries, 2)
                val itemContent = ItemContentLambda(2, entries)
                // Each entry becomes one item, and its key and content type are computed by index
                // from the entries list.
                listScope.addItems(size, keys, contentTypes, ComposableLambdaHolder(802480018, itemContent, true))
                // When enabled, the add item takes the place of the extra block. Otherwise items
                // must be non-null, and an empty extra list adds nothing after the entries.
                if (enabled) {
                    val addContent = AddItemLambda(onAdd, 1)
                    ListScope.addItem(listScope, ComposableLambdaHolder(1865749565, addContent, true))
                } else if (!extraEntries!!.isEmpty()) {
                    val extraContent = ExtraItemsLambda(extraEntries, firstAction, secondAction, 0)
                    ListScope.addItem(listScope, ComposableLambdaHolder(-1758543834, extraContent, true))
                }
                return Unit
            }
        }
    }
}
