package state

import state.t_2
import state.z_2

/**
 * A state record
 */
class StateListRecord(
    snapshotId: Long,
    @JvmField var list: f1.c_2
) : z_2(snapshotId) {
    @JvmField var modCount: Int = 0
    @JvmField var structuralModCount: Int = 0

    /**
     * Copies all three fields under the t_2.a lock so a reader holding that lock never sees a list
     * paired with another record's counters.
     */
    override fun a(value: z_2) {
        synchronized(t_2.a) {
            value as StateListRecord
            this.list = value.list
            this.modCount = value.modCount
            this.structuralModCount = value.structuralModCount
        }
    }

    /**
     * The new record shares the same list object rather than copying it.
     */
    override fun b(snapshotId: Long): z_2 {
        return StateListRecord(snapshotId, list)
    }
}
