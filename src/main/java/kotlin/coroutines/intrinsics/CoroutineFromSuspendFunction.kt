/*
 * Wraps a two-argument block as a continuation running in the given context. The first
 * invokeSuspend calls the block with receiver and this continuation. A later resumption hands back
 * the block's result.
 */
package kotlin.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine bound to [context] that calls [block] once with [receiver] as its receiver.
 */
class CoroutineFromSuspendFunction(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    @JvmField val block: (Any?, Any?) -> Any?,
    @JvmField val receiver: Continuation<Any?>,
) : ContinuationImpl(completion, context) {
    @JvmField
    var label: Int = 0

    /**
     * label 0 runs the block and moves to 1. label 1 returns the resumed result and moves to 2.
     * Any other value throws IllegalStateException.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val current = label
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            v5.f_2.P(result)
            return result
        }
        label = 1
        v5.f_2.P(result)
        return block.invoke(receiver, this)
    }
}
