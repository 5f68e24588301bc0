/*
 * A last-in, first-out stack kept in a mutable list whose end is the top; peek and pop on an empty
 * stack throw from the list.
 */
package unnamed

class ListStack<T> {
    private val items = mutableListOf<T>()

    fun clear() {
        items.clear()
    }

    fun size() = items.size

    fun isEmpty() = items.isEmpty()

    fun isNotEmpty() = !isEmpty()

    fun peek() = items[size() - 1]

    fun get(index: Int) = items[index]

    fun pop() = items.removeAt(size() - 1)

    fun push(value: T) = items.add(value)

    @Suppress("UNCHECKED_CAST")
    fun toArray(): Array<T> = Array<Any?>(items.size) { items[it] } as Array<T>
}
