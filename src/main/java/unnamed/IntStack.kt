/*
 * Integer stack backed by an IntArray that doubles when full; size marks the top, and pop and
 * clear only move it, leaving old values in the array.
 */
package unnamed

/**
 * Stack of integers kept in a plain [IntArray], without wrapping them as objects.
 */
internal class IntStack {
    private var elements = IntArray(10)

    var size: Int = 0
        private set

    val isEmpty: Boolean get() = size == 0

    fun indexOf(element: Int): Int {
        for (index in 0 until size) {
            if (element == elements[index]) {
                return index
            }
        }
        return -1
    }

    fun push(element: Int) {
        if (size >= elements.size) {
            // Capacity grows 10, 20, 40 and so on, so pushes stay amortized constant time.
            elements = elements.copyOf(elements.size * 2)
        }
        elements[size] = element
        ++size
    }

    /**
     * Requires a non-empty stack, as does pop; use peekOrDefault when it may be empty.
     */
    fun peek(): Int = elements[size - 1]

    fun get(index: Int): Int = elements[index]

    fun peekOrDefault(default: Int): Int = if (size > 0) peek() else default

    fun pop(): Int {
        --size
        return elements[size]
    }

    fun clear() {
        size = 0
    }
}
