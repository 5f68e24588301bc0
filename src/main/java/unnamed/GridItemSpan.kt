package unnamed

@JvmInline
value class GridItemSpan internal constructor(private val packedValue: Long) {
    // The span is stored in the low 32 bits of the packed value.
    val lineSpan: Int get() = packedValue.toInt()

    /**
     * Prints the raw packed value, not the decoded span.
     */
    override fun toString() = "GridItemSpan(packedValue=$packedValue)"
}
