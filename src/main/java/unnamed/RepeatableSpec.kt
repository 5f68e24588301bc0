/*
 * Wraps a convertible animation spec with a repeat mode and a time offset, and puts off conversion
 * until a converter is supplied.
 */
package unnamed

/**
 * Converts [source] with a [BidirectionalConverter] into a [RepeatableSpec2]
 * that keeps the given [policy] and [durationMillis].
 */
internal class RepeatableSpec<T>(
    internal val source: Convertible<T>,
    private val policy: RepeatMode,
    private val durationMillis: TimeOffset
) : Convertible2<T> {

    override fun <V : FloatVector2> convert(
        converter: BidirectionalConverter<T, V>
    ): AnimationSpec<V> {
        // Every call builds a new RepeatableSpec2 from the source mapped through the given
        // converter.
        return RepeatableSpec2(
            source.map(converter), policy, durationMillis
        )
    }

    /**
     * Two specs are equal only when source, policy and offset all match, whatever converter is
     * later applied.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RepeatableSpec<*>) {
            return other.source == source && other.policy == policy &&
                other.durationMillis == durationMillis
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // Mixes the same three fields with factor 31, so equal specs always hash alike.
        var result = source.hashCode()
        result = 31 * result + policy.hashCode()
        result = 31 * result + durationMillis.hashCode()
        return result
    }
}
