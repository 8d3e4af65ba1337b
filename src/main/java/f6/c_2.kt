package f6

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine bound to [context] that calls [f] once with [g] as its receiver.
 */
class c_2(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    @JvmField val f: (Any?, Any?) -> Any?,
    @JvmField val g: Continuation<Any?>,
) : g6.c_2(completion, context) {
    @JvmField
    var e: Int = 0

    /**
     * Same state machine as the uninterceptable variant: label 0 calls the block, label 1 returns
     * the resumed result, label 2 rejects a second resume.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val label = e
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            e = 2
            v5.f_2.P(result)
            return result
        }
        e = 1
        v5.f_2.P(result)
        // Set to 1 before the call so a resume after suspension takes the label 1 branch instead
        // of calling the block again.
        return f.invoke(g, this)
    }
}
