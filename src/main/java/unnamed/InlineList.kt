package unnamed

/**
 * Holds no element, a single element, or an ArrayList of elements.
 */
@JvmInline
value class InlineList<E>(private val holder: Any? = null) {
    /**
     * No element is null, one is the element itself, two or more an ArrayList starting at capacity
     * 4.
     */
    @Suppress("UNCHECKED_CAST")
    infix fun plus(element: E) = when (holder) {
        null -> InlineList<E>(element)
        is ArrayList<*> -> holder.let {
            (it as ArrayList<Any?>).add(element)
            InlineList<E>(it)
        }
        else -> ArrayList<Any?>(4).let {
            it.add(holder)
            it.add(element)
            InlineList<E>(it)
        }
    }
}
