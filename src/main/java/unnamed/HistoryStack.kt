/*
 * Keeps navigation history over nodes. push saves the current node before replacing it, pop
 * restores the latest saved node, and clear returns to root.
 */
package unnamed

abstract class HistoryStack<T>(val root: T): zz<T> {

    private val stack = ArrayList<T>()

    override var current: T = root
        protected set

    final override fun clear() {
        stack.clear()
        current = root
        onReset()
    }

    override fun push(node: T) {
        stack.add(current)
        current = node
    }

    override fun pop() {
        // Popping with no saved node throws IllegalStateException.
        check(stack.isNotEmpty())
        current = stack.removeAt(stack.lastIndex)
    }

    protected abstract fun onReset()
}
