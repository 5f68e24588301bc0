/*
 * Pairs a forward function from T to a FloatVector2 subtype with the matching backward function.
 */
package unnamed

interface BidirectionalConverter<T, V : FloatVector2> {
    val forward: Function1<T, V>
    val backward: Function1<V, T>
}
