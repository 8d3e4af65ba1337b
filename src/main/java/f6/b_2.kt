package f6

import kotlin.coroutines.Continuation

/**
 * Coroutine that calls [f] once with [g] as its receiver, without interception.
 */
class b_2(
    completion: Continuation<Any?>,
    @JvmField val g: Continuation<Any?>,
    @JvmField val f: (Any?, Any?) -> Any?,
) : g6.h_2(completion) {
    @JvmField
    var e: Int = 0

    /**
     * Label 0 runs the block once; label 1 means it suspended and is now resumed with its result;
     * any other label means it already finished.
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
        // The return value may be a suspension marker; then this runs again with label 1 when
        // resumed.
        return f.invoke(g, this)
    }
}
