/*
 * Set view over a BackingMap whose keys are the elements, with every operation delegating to the
 * map. A set is built while the map is mutable. Then toFrozenSet marks the map read-only and
 * returns the same instance, and only after that can the set be serialized.
 */
package unnamed

import java.io.NotSerializableException
import java.io.Serializable

class BackedSet<E> internal constructor(private val backing: BackingMap<E, *>) :
    SizedAbstractSet<E>(), Serializable {
    constructor() : this(BackingMap<E, Nothing>())

    constructor(initialCapacity: Int) : this(BackingMap<E, Nothing>(initialCapacity))

    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any {
        if (!backing.isReadOnly()) {
            throw NotSerializableException(
                "The set cannot be serialized while it is being built."
            )
        }
        return SetSerializedForm(this, 1)
    }

    /**
     * Each bulk operation calls checkIsMutable before the inherited loop runs.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun removeAll(elements: Collection<*>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<*>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun computeSize(): Int {
        return backing.size
    }

    override fun add(element: E): Boolean {
        // A negative index from addIndex makes this return false, and removeIndex works the same
        // way for remove.
        return backing.addIndex(element) >= 0
    }

    fun toFrozenSet(): Set<E> {
        backing.makeReadOnly()
        return this
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return backing.iterator()
    }

    override fun remove(element: E): Boolean {
        return backing.removeIndex(element) >= 0
    }
}
