/*
 * Walks the top-level groups of a slot table between two indexes, stepping over each group's
 * nested content. It fails fast on a table that is being written or whose version has changed.
 */
package unnamed

import java.util.ConcurrentModificationException

private class SlotTableIterator(private val table: SlotTable, start: Int, private val end: Int) : Iterator<CompositionGroup> {

    private var index: Int = start

    /**
     * Holds the table version at creation; next compares against it.
     */
    private val expectedSize: Int = table.version

    init {
        if (table.isWriting) throw ConcurrentModificationException()
    }

    private fun checkForComodification() {
        if (table.version != expectedSize) throw ConcurrentModificationException()
    }

    override fun hasNext(): Boolean {
        return index < end
    }

    override fun next(): CompositionGroup {
        checkForComodification()
        val index = index
        // Skips by group size, so a group at index 0 of size 3 makes the next index 3.
        this.index += SlotTableUtils.groupSize(table.groups, index)
        return SlotTableGroup(table, index, expectedSize)
    }
}
