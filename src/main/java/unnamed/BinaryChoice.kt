package unnamed

/**
 * An exclusive choice between two values.
 */
@JvmInline
internal value class BinaryChoice private constructor(val value: Int) {
    /**
     * The private constructor limits instances to these two values, 0 and 1.
     */
    companion object {
        val firstOption = BinaryChoice(0)
        val secondOption = BinaryChoice(1)
    }
}
