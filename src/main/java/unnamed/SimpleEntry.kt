/*
 * Map entry that equals any Map.Entry with equal key and value; hashCode XORs both hashes,
 * counting null as 0.
 */
package unnamed

open class SimpleEntry<K, V>(override val key: K, override val value: V) : Map.Entry<K, V> {

	override fun equals(other: Any?): Boolean =
		other is Map.Entry<*, *> && other.key == key && other.value == value

	override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

	override fun toString(): String = "$key=$value"
}
