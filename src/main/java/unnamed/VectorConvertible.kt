package unnamed

/**
 * Converts values of type [T] into a spec working on vectors of type [V].
 */
interface VectorConvertible<T> {
    /**
     * Creates the spec, using [converter] to convert between [T] and [V].
     */
    fun <V : FloatVector> convert(converter: BidirectionalConverter<T, V>): AnimationSpec<V>
}
