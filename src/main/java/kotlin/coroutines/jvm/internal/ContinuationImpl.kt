package kotlin.coroutines.jvm.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Context is taken from the wrapped continuation when not passed; reading it when both are null
 * fails at the non-null assertion.
 */
abstract class ContinuationImpl(continuation: Continuation<Any?>?, private val _context: CoroutineContext?) : BaseContinuationImpl(continuation) {
    /**
     * A null continuation gives a null context, which is stored as is and fails only when context
     * is read.
     */
    constructor(continuation: Continuation<Any?>?) : this(continuation, continuation?.context)
    override val context: CoroutineContext get() = _context!!
    @Transient
    private var intercepted: Continuation<Any?>? = null
    /**
     * The interceptor is consulted once and its result cached; with no interceptor the
     * continuation itself is cached.
     */
    fun intercepted(): Continuation<Any?> = intercepted ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
        .also { intercepted = it }
    /**
     * Safe to call more than once; later calls find CompletedContinuation, which is neither null nor this, only
     * if it was never cached.
     */
    override fun releaseIntercepted() {
        // Read once so the check and the release use the same value.
        val intercepted = intercepted
        // When no interceptor wrapped this continuation the cache holds this itself, and there is
        // nothing to release.
        if (intercepted != null && intercepted !== this) {
            // the interceptor that produced the continuation must still be in the context
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Set even when nothing was intercepted, so a later intercepted() returns the marker
        // instead of re-intercepting.
        this.intercepted = CompletedContinuation
    }
}
