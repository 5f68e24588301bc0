/*
 * Wraps an int code in an inline value class. Its private constructor means only the six companion
 * constants can be created, each with its own code from 1 to 6.
 */
package unnamed

@JvmInline
value class TextAlignment private constructor(private val value: Int) {
    companion object {
        public val Left: TextAlignment = TextAlignment(1)
        public val Right: TextAlignment = TextAlignment(2)

        public val Center: TextAlignment = TextAlignment(3)

        public val Justify: TextAlignment = TextAlignment(4)

        public val Start: TextAlignment = TextAlignment(5)

        public val End: TextAlignment = TextAlignment(6)
    }

    /**
     * Maps each constant's code back to its name, so for example code 3 gives "Center"; any other
     * code yields "Invalid".
     */
    override fun toString(): String {
        return when (value) {
            Left.value -> "Left"
            Right.value -> "Right"
            Center.value -> "Center"
            Justify.value -> "Justify"
            Start.value -> "Start"
            End.value -> "End"
            else -> "Invalid"
        }
    }
}
