/*
 * A serializable singleton empty map whose value type is Nothing, so it fits any map with Any?
 * keys. Its key, value and entry views are shared empty collections, and it equals any empty Map.
 */
package unnamed

import java.io.Serializable

private object EmptyVoidMap : Map<Any?, Nothing>, Serializable {
    private const val serialVersionUID: Long = 8246714829545688274

    /**
     * Returning the singleton keeps deserialization from producing a second instance.
     */
    private fun readResolve(): Any = EmptyVoidMap

    public override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    public override fun hashCode(): Int = 0
    public override fun toString(): String =
        "{}"

    public override val size: Int get() = 0
    public override fun isEmpty(): Boolean = true
    public override fun containsKey(key: Any?): Boolean = false
    public override fun containsValue(value: Nothing): Boolean = false
    public override fun get(key: Any?): Nothing? = null
    public override val keys: Set<Any?> get() = EmptyObjectSet
    public override val values: Collection<Nothing> get() = EmptyObjectList
    public override val entries: Set<Map.Entry<Any?, Nothing>> get() = EmptyObjectSet
}
