package unnamed

/** Wraps a [Long] that is compared and printed as an unsigned value. */
@JvmInline
value class TechnicalId private constructor(val value: Long) : Comparable<TechnicalId> {
    /**
     * The comparison is unsigned, so negative stored values sort above all positive ones. For
     * example, -1 is the largest.
     */
    override fun compareTo(other: TechnicalId) =
        compareUnsigned(value, other.value)

    override fun toString(): String = unsignedToString(value)

    companion object
}
