package unnamed

/**
 * Mutable list whose size and removal are delegated to subclasses.
 */
abstract class ItemList<E> protected constructor() : java.util.AbstractList<E>(), MutableList<E> {
    final override fun removeAt(index: Int): E {
        return getItem(index)
    }

    abstract fun computeSize(): Int

    abstract fun getItem(position: Int): E

    /**
     * Recomputed on every read, so it always matches computeSize() at that moment.
     */
    final override val size: Int
        get() = computeSize()

}
