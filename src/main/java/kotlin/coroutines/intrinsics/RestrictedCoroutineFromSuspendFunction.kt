/*
 * Wraps a two-argument block as a restricted continuation with no context. The first invokeSuspend
 * calls the block with receiver and this continuation, and a later resumption returns its result.
 */
package kotlin.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Coroutine that calls [block] once with [receiver] as its receiver, without interception.
 */
class RestrictedCoroutineFromSuspendFunction(
    completion: Continuation<Any?>,
    @JvmField val receiver: Continuation<Any?>,
    @JvmField val block: (Any?, Any?) -> Any?,
) : RestrictedContinuationImpl(completion) {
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
