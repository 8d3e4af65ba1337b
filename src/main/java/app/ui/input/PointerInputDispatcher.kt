/*
 * Runs one pointer-input routine, chosen by kind, against the target given at construction. Kinds
 * 0, 1 and 4 loop once per gesture with awaitEachGesture, and kind 2 runs a single
 * awaitPointerEventScope. Kind 3 opens a coroutine scope, and kind 5 builds a drag block whose
 * callbacks share state. Any other value runs tap detection. The target must have the type its
 * kind casts to, or invoke throws ClassCastException.
 */
package app.ui.input

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.core.ScopedDragCallback
import g3.DragCallback
import h2.DragTracker
import app.chat.dispatch.ActionDispatcher
import app.chat.dispatch.ActionRequest
import app.chat.dispatch.PositionCallback
import app.chat.dispatch.ScreenLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import m0.ContextMenuAction
import m2.requireCoordinates
import q0.PressGestureAction
import q0.PressGestureState
import w.ClickGestureState
import w0.awaitEachGesture
import y.DragGestureBlock
import y.DragNode
import y.NodeCallback
import y.detectTaps
import y0.PressHandler
import y0.TapHandler
import y0.TapTarget

// Each kind selects one pointer-input block run against the captured target.
class PointerInputDispatcher(
    private val kind: Int,
    private val target: Any?,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            // Binds the context-menu node as the receiver of tryShowContextMenu and hands that
            // reference to the per-gesture action.
            0 -> awaitEachGesture(
                ContextMenuAction(
                    ActionDispatcher(
                        1,
                        target as ContextMenuNode,
                        ContextMenuNode::class.java,
                        "tryShowContextMenu",
                        "tryShowContextMenu-k-4lQ0M(J)V",
                        0,
                        29,
                    ),
                    null,
                    0,
                ),
            )

            1 -> awaitEachGesture(PressGestureAction(target as PressGestureState, null))

            // ContextMenuAction also serves kinds 0 and 4, and only its last argument and target
            // type differ. This one runs in one pointer-event scope rather than restarting per
            // gesture.
            2 -> awaitPointerEventScope(ContextMenuAction(target as Function1<*, *>, null, 1))

            3 -> coroutineScope(ActionRequest(this, target as ScreenLambda, null))

            4 -> awaitEachGesture(ContextMenuAction(target as ClickGestureState, null, 2))

            5 -> {
                val tracker = DragTracker()
                val lastPosition = Ref.ObjectRef<Any?>()
                val node = target as DragNode
                // Reads the node's screen position once, before any drag. positionCallback gets
                // this same holder, so later reads see whatever it stores.
                lastPosition.element = requireCoordinates(node).toScreen(0L)
                // Every drag callback that takes the tracker gets this one instance, so state
                // recorded through one callback is seen by the others.
                val startCallback = DragCallback(13, node, tracker)
                val scopedCallback = ScopedDragCallback(tracker, this, node, 16)
                val firstNodeCallback = NodeCallback(node, 0)
                val secondNodeCallback = NodeCallback(node, 1)
                val positionCallback = PositionCallback(node, lastPosition, tracker, 21)
                coroutineScope(
                    DragGestureBlock(
                        this,
                        node,
                        startCallback,
                        scopedCallback,
                        firstNodeCallback,
                        secondNodeCallback,
                        positionCallback,
                        null,
                    ),
                )
            }

            else -> {
                // Any kind outside 0 to 5, negative values included, lands here. The press and tap
                // handlers share one TapTarget.
                val state = target as TapTarget
                detectTaps(onPress = PressHandler(state, null), onTap = TapHandler(state, 2))
            }
        }
    }
}
