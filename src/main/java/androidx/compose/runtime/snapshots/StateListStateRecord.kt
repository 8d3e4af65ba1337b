package androidx.compose.runtime.snapshots

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList

/**
 * A state record
 */
class StateListStateRecord(
    snapshotId: Long,
    @JvmField var list: PersistentList<Any?>
) : StateRecord(snapshotId) {
    @JvmField var modCount: Int = 0
    @JvmField var structuralModCount: Int = 0

    /**
     * Copies all three fields under the sync lock so a reader holding that lock never sees a list
     * paired with another record's counters.
     */
    override fun assign(value: StateRecord) {
        synchronized(sync) {
            value as StateListStateRecord
            this.list = value.list
            this.modCount = value.modCount
            this.structuralModCount = value.structuralModCount
        }
    }

    /**
     * The new record shares the same list object rather than copying it.
     */
    override fun create(snapshotId: Long): StateRecord {
        return StateListStateRecord(snapshotId, list)
    }
}
