/*
 * Iterates the child groups of one group, from slot group + 1 up to group plus its group size. It
 * throws ConcurrentModificationException if the table's version has changed since construction.
 */
package unnamed

import java.util.ConcurrentModificationException

private class TableGroupIterable(
    private val table: GroupTable,
    private val group: Int,
    private val version: Int,
) : TableGroup, Iterable<TableGroup> {
    private fun checkVersion() {
        if (this.table.version() != version) {
            throw ConcurrentModificationException()
        }
    }
    override fun iterator(): Iterator<TableGroup> {
        checkVersion()
        val start = group + 1
        val end = group + GroupTables.groupSize(table.groups(), group)
        return SlotTableIterator(table, start, end)
    }
}
