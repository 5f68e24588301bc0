/*
 * Presents a ModifiableMap's entries as a mutable set backed by that map: lookups and removals go
 * through the map, and adding throws via unsupportedOperation. retainAll runs an optimistic loop.
 * It reads a record's map and modification count, builds a copy without the entries not retained,
 * and writes it only if the count is unchanged, retrying otherwise. Iteration walks the readable
 * map's entries through EntriesMutatingIterator, which also receives the map.
 */
package unnamed

import androidx.compose.runtime.snapshots.e
import androidx.compose.runtime.snapshots.h

internal class SnapshotStateMapEntries<K, V>(
    map: ModifiableMap<K, V>,
) : MapEntrySetBase<K, V>(map) {
    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        return containsEntry(element)
    }

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        return addEntry(element)
    }

    fun addEntry(element: MutableMap.MutableEntry<K, V>): Nothing {
        unsupportedOperation()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Nothing {
        unsupportedOperation()
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // An empty collection returns true; the check stops at the first entry that is not
        // contained.
        return elements.all { contains(it) }
    }

    fun containsEntry(element: MutableMap.MutableEntry<K, V>): Boolean {
        return map[element.key] == element.value
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        return removeEntry(element)
    }

    fun removeEntry(element: MutableMap.MutableEntry<K, V>): Boolean {
        return map.remove(element.key) != null
    }

    /**
     * Keeps looping after a hit so every listed key is removed; returns true if any removal
     * returned a non-null value.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var changed = false
        for (element in elements) {
            if (map.remove(element.key) != null) {
                changed = true
            }
        }
        return changed
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // Builds a key-to-value lookup of entries to keep; if a key appears twice, the later
        // entry's value wins.
        var retained = elements.associateBy({ it.component1() }, { it.component2() })
        var map = this.map
        var changed = false
        do {
            // Reads the map and its modification count together under the sentinel lock, so the
            // pair is consistent.
            var (oldValue, oldMap) = synchronized(getSentinel()) {
                var current = map.stateRecord as MapStateRecord<K, V>
                var complete = h.B(current)
                Pair(complete.map, complete.modification)
            }
            var builder = oldValue.builder()
            map.entries.forEach { (key, value) ->
                if (!(retained.containsKey(key) && retained[key] == value)) {
                    builder.remove(key)
                    changed = true
                }
            }

            var newValue = builder.build()
            if (newValue == oldValue) return changed
            var current = map.stateRecord as MapStateRecord<K, V>
            h.F()
            var snapshot: e
            var applied = synchronized(h.E()) {
                snapshot = e.b()
                var record = h.c0(current, map, snapshot)
                synchronized(getSentinel()) {
                    // Writes only if no other write has bumped the count since the read. For
                    // example, if this attempt read count 4 and the record is now at 5, applied is
                    // false and the loop rebuilds from a fresh read.
                    if (record.modification == oldMap) {
                        record.map = newValue
                        record.modification = record.modification + 1
                        true
                    } else {
                        false
                    }
                }
            }
            h.M(snapshot, map)

        } while(!applied)
        return changed
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return EntriesMutatingIterator(
            map,
            map.readable.map.entries.iterator()
        )
    }
}
