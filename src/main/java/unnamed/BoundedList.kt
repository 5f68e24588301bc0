/*
 * Holds a list capped at size: addItem appends, trims and stores the result.
 */
package unnamed

open class BoundedList<T>(
        private val size: Int
) {
    fun addItem(item: T): List<T> {
        return storedItems
                .plus(item)
                .run {
                    // With size 2, [a, b] plus c has 3 > 2 items, so a is dropped.
                    when (this.size > this@BoundedList.size) {
                        true -> drop(1)
                        else -> this
                    }
                }.also { storedItems = it }
    }

    val items
        get() = storedItems

    protected open var storedItems: List<T> = emptyList()
}
