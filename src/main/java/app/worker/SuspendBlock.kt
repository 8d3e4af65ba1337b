/*
 * Runs one suspend action chosen by the integer kind on the value captured at construction,
 * casting that value to the type the kind expects. A wrong type makes the cast throw
 * ClassCastException. The index field is read only by kind 2, and the scope argument only by kind
 * 13. Only kind 14 and the fallback branch return their call's result; every other branch finishes
 * and returns Unit.
 */
package app.worker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.animation.AnimatedValue
import app.animation.AnimationOps
import app.animation.FrameTask
import app.animation.ScrollAnimator
import app.channel.EventQueue
import app.dialog.DialogLoader
import app.drag.DragState
import app.flow.InteractionCollector
import app.holder.AnimationHolder
import app.pointer.PointerNode
import app.runner.TaskRunner
import app.scroll.ListController
import app.scroll.SheetController
import app.scroll.SheetNode
import app.scroll.ViewStateProvider
import app.settings.SettingsViewModel
import app.state.StateHolderRef
import app.task.SuspendTask
import app.viewmodel.ViewModelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import net.draletec.rifq.MainActivity

// Suspend blocks selected by kind; each one works on its captured value.
class SuspendBlock(private val kind: Int, private val captured: Any?, private val index: Int = 0) {
    /**
     * Suspends until the chosen branch completes; the looping kinds 7, 12 and 13 keep the caller
     * waiting until their loop ends, is cancelled, or throws.
     */
    suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val loader = captured as DataLoader
                loader.collect()
            }
            1 -> {
                val task = captured as SuspendTask
                task.run()
            }
            2 -> {
                val dragState = captured as DragState
                dragState.end(index)
            }
            3 -> {
                val holder = captured as AnimationHolder
                // The holder's state must itself be an AnimatedValue, or this cast throws.
                val animatedValue = holder.state as AnimatedValue
                // Animates toward 0 with a spring of stiffness 400, treating differences below 0.5
                // as settled.
                AnimationOps.animateTo(animatedValue, 0.0f, AnimationOps.spring(stiffness = 400.0f, visibilityThreshold = 0.5f), true)
            }
            4 -> {
                val node = captured as PointerNode
                // Runs node.invoke with node.handler as the receiver, so the handler's members are
                // in scope for the call.
                with(node.handler) { node.invoke() }
            }
            5 -> {
                val activity = captured as MainActivity
                val dialect = (activity.viewModel.value as SettingsViewModel).dialect
                // collectLatest cancels the running collector block whenever dialect emits a newer
                // value before that block finishes.
                dialect.collectLatest(androidx.lifecycle.r_2(activity, null, 1))
            }
            6 -> {
                val holder = captured as ViewModelHolder
                coroutineScope(androidx.lifecycle.r_2(holder, null, 3))
            }
            7 -> {
                // Counts the value down by one each second until it reaches zero.
                val counter = captured as MutableIntState
                // Example: starting at 3, the loop waits three times and writes 2, 1, 0, ending
                // after about three seconds; a start of 0 or below returns at once.
                while (counter.intValue > 0) {
                    delay(1000L)
                    counter.intValue = counter.intValue - 1
                }
            }
            8 -> {
                val block = captured as suspend () -> Unit
                block.invoke()
            }
            9 -> {
                val animator = captured as ScrollAnimator
                ScrollAnimator.await(animator)
            }
            10 -> {
                val store = captured as ViewStateProvider
                // Three separate holder objects are created and handed to InteractionCollector
                // together with the store.
                val first = kotlin.jvm.internal.u_2()
                val second = kotlin.jvm.internal.u_2()
                val third = kotlin.jvm.internal.u_2()
                store.stateView.updates().collect(InteractionCollector(first, second, third, store, 2))
            }
            11 -> {
                val controller = captured as ListController
                DialogLoader.run(controller, null)
            }
            12 -> {
                // Waits for each signal, then refreshes the node after the next frame.
                val sheet = captured as SheetController
                // The loop has no exit condition, so it ends only on cancellation or when receive
                // throws, for example on a closed channel.
                while (true) {
                    sheet.channel?.receive()
                    // The node is read again after the frame, and the safe call skips refresh if
                    // it was cleared meanwhile.
                    if (sheet.node != null) {
                        withFrameMillis(FrameTask(18))
                        (sheet.node as SheetNode?)?.refresh()
                    }
                }
            }
            13 -> {
                val frameScope = scope as CoroutineScope
                // Checks the scope passed to invoke rather than the captured value, so cancelling
                // that scope stops the per-frame loop after the current frame.
                while (frameScope.coroutineContext.isActive) {
                    withFrameNanos(FrameTask(18))
                }
            }
            14 -> {
                val holder = captured as StateHolderRef
                val queue = holder.events as EventQueue
                // Returns the coroutineScope result directly instead of falling through to Unit.
                return coroutineScope(androidx.lifecycle.n0_2(queue, null, 23))
            }
            15 -> {
                val action = captured as TaskRunner
                val flag = kotlin.jvm.internal.u_2()
                action.source.updates().collect(StateCollector(6, flag, action))
            }
            else -> {
                val worker = captured as ConstraintTrackingWorker
                // Any kind outside 0 to 15 lands here and returns the worker's result.
                return worker.setupAndRunConstraintTrackingWork()
            }
        }
        // Reached by every kind except 14 and the fallback.
        return Unit
    }
}
