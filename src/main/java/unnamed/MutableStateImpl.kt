/*
 * Holds one value as a snapshot-aware state object whose record chain starts at a single
 * StateRecord. Reads and writes go through the h helpers. ValueReconciler decides whether a write
 * counts as a change and how conflicting writes merge.
 */
package unnamed

import androidx.compose.runtime.snapshots.e
import androidx.compose.runtime.snapshots.h

internal open class MutableStateImpl<T>(
    value: T,
    override val policy: ValueReconciler<T>
) : StateObject, MutableState4<T> {

    /**
     * createRecord copies the current value into a new record. assign copies the value from
     * another record, which must be a StateRecord or the cast throws.
     */
    private class StateRecord<T>(myValue: T) : SnapshotStateNode() {
        var value: T = myValue

        override fun assign(value: SnapshotStateNode) {
            @Suppress("UNCHECKED_CAST")
            this.value = (value as StateRecord<T>).value
        }

        override fun createRecord(): SnapshotStateNode {
            return StateRecord(value)
        }
    }

    private var record: StateRecord<T> = StateRecord(value)

    override val firstStateRecord: SnapshotStateNode get() = record

    /**
     * The given record becomes the head; any record that is not a StateRecord makes the cast
     * throw.
     */
    override fun prependStateRecord(value: SnapshotStateNode) {
        @Suppress("UNCHECKED_CAST")
        record = value as StateRecord<T>
    }

    override fun mergeRecords(
        previous: SnapshotStateNode,
        current: SnapshotStateNode,
        applied: SnapshotStateNode
    ): SnapshotStateNode? {
        @Suppress("UNCHECKED_CAST")
        val _previous = previous as StateRecord<T>
        @Suppress("UNCHECKED_CAST")
        val _current = current as StateRecord<T>
        @Suppress("UNCHECKED_CAST")
        val _applied = applied as StateRecord<T>
        // When the current and applied values are equivalent, the current record is kept and no
        // merge happens.
        return if (policy.areEquivalent(_current.value, _applied.value)) {
            current
        } else {
            // Otherwise the policy gets the shared previous value and both newer values. A
            // non-null result is stored in a fresh record created from the applied one.
            val merged = policy.merge(
                _previous.value,
                _current.value,
                _applied.value
            )
            if (merged != null) {
                (_applied.createRecord() as StateRecord<T>).also { result ->
                    @Suppress("UNCHECKED_CAST")
                    result.value = merged
                }
            } else {
                null // Conflict, fail with a conflict
            }
        }
    }

    override var value: T
        get() = h.S(record, this).value
        set(value) {
            val current = h.B(record)
            // Writing an equivalent value does nothing, so no write is reported.
            if (!policy.areEquivalent(current.value, value)) {
                val stateRecord = record
                h.F()
                // Writes into a record that may be overwritten in the current snapshot,
                // then reports the write for that snapshot.
                val snapshot: e
                // The snapshot is taken and the record written while holding the lock object from
                // h.E, so no other writer can run between the two steps.
                synchronized(h.E()) {
                    snapshot = e.b()
                    h.O(stateRecord, this, snapshot, current).value = value
                }
                // Runs after the lock is released, with the snapshot captured inside it.
                h.M(snapshot, this)
            }
        }

    /**
     * The hash code is the default identity-based one, since this class does not override it.
     */
    override fun toString(): String =
        "MutableState(value=${h.B(record).value})@${hashCode()}"
}
