/*
 * A two-argument function reference that builds a new j_2 from a numeric id and the previous j_2,
 * passing 0 as the third argument. The shared instance is e.
 */
package f7

/**
 * Reference to the semaphore's segment factory.
 */
class f_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(id: Any?, previous: Any?): Any? {
        // The id may be any Number and is widened to Long, so an Int id also works.
        val segmentId = (id as Number).toLong()
        val previousSegment = previous as j_2
        val ownerConstant = i_2.a
        return j_2(segmentId, previousSegment, 0)
    }

    companion object {
        @JvmField
        val e = f_2(
            2,
            i_2::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }
}
