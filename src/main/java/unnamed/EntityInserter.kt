/*
 * Base for statements that bind entities one at a time and add up the counts. Subclasses supply
 * bind. Both insert methods get one statement from b() and always pass it to h() in finally, even
 * when binding throws.
 */
package unnamed

abstract class EntityInserter<T>(database: androidx.room.b) : androidx.room.c(database) {

    fun insertAndCount(entity: T): Int {
        val statement = b()

        return try {
            bind(statement, entity)
            statement.priority()
        } finally {
            h(statement)
        }
    }

    /**
     * Sums the result of priority() for each entity, and returns 0 for an empty iterable.
     */
    fun insertAllAndCount(entities: Iterable<T>): Int {
        var total = 0
        val statement = b()

        try {
            for (entity in entities) {
                bind(statement, entity)
                total += statement.priority()
            }
        } finally {
            h(statement)
        }
        return total
    }

    protected abstract fun bind(statement: TimedItem, entity: T)
}
