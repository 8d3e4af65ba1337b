/*
 * SuspendStep is a hand-built suspend lambda over a CoroutineScope. It builds an ExerciseStep from
 * flow, using mode 1 when token is 0 and mode 3 otherwise, then collects owner into it. The result
 * is Unit once collection ends. Invoke goes through create, so each call runs a fresh instance
 * whose label starts at 0. The file-level suppression allows use of the coroutine library's
 * internal SuspendLambda base.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects [owner] into an ExerciseStep built from [flow]; [token] selects the step's mode.
class SuspendStep(
    @JvmField val owner: Flow<Any?>,
    @JvmField val flow: UnitValue,
    completion: Continuation<Any?>?,
    @JvmField val token: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The resume point is 0 before the first run and 1 once collection has been started. Any other
     * value makes invokeSuspend throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (token) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val event = ExerciseStep(flow, 1)
                        // label is set before collect starts, so a later resume takes branch 1
                        // instead of starting collection again.
                        label = 1
                        // collect runs directly with this object as its continuation. If it
                        // suspends, COROUTINE_SUSPENDED is returned, and invokeSuspend is called
                        // again with collect's result.
                        if (suspend<Any?> { owner.collect(event) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    // On resume, getOrThrow rethrows any failure from collect. Otherwise control
                    // falls through to return Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val event = ExerciseStep(flow, 3)
                        label = 1
                        if (suspend<Any?> { owner.collect(event) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
        return Unit

    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (token) {
        // The scope value is ignored, and any non-zero token becomes 1. This behaves the same,
        // because invokeSuspend only tests for 0.
        0 -> SuspendStep(owner, flow, completion as Continuation<Any?>, 0)
        else -> SuspendStep(owner, flow, completion as Continuation<Any?>, 1)
    } as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = when (token) {
        0 -> (create(p1, p2) as SuspendStep).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2) as SuspendStep).invokeSuspend(Result.success(Unit))
    }
}
