/*
 * Declares a list type whose add, remove, removeIf and set overrides each return a PersistentList.
 * A nested Builder offers mutable editing that ends in a PersistentList.
 */
package unnamed

interface PersistentList<E> :
    j14<E>,
    ListCollection {
    override fun add(index: Int, element: E): PersistentList<E>

    override fun add(element: E): PersistentList<E>

    override fun addAll(elements: Collection<E>): PersistentList<E>

    fun builder(): Builder<E>

    override fun removeAt(index: Int): PersistentList<E>

    override fun removeIf(predicate: (E) -> Boolean): PersistentList<E>

    override fun remove(element: E): PersistentList<E>

    override fun removeAll(elements: Collection<E>): PersistentList<E>

    override operator fun set(index: Int, element: E): PersistentList<E>

    /**
     * A MutableList whose build() returns the resulting PersistentList.
     */
    interface Builder<E> :
        MutableList<E>,
        ContentHolder<E?> {
        fun build(): PersistentList<E>
    }
}
