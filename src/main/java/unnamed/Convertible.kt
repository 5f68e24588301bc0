/*
 * Extends ConvertibleBase with mapping through a BidirectionalConverter into an AnimationSpec2.
 */
package unnamed

interface Convertible<T> : ConvertibleBase<T> {
    fun < V: ConvertibleValue> map(converter: BidirectionalConverter<T, V>): AnimationSpec2<V>
}
