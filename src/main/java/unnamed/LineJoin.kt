/*
 * Inline Int wrapper with a private constructor, so only Miter (0), Round (1) and Bevel (2) exist;
 * toString names them, and other values print Unknown.
 */
package unnamed

@JvmInline
value class LineJoin private constructor(private val value: Int) {
    companion object {
        val Miter: LineJoin = LineJoin(0)
        val Round: LineJoin = LineJoin(1)
        val Bevel: LineJoin = LineJoin(2)

        private fun nameOf(value: Int): String {
            return when (value) {
                0 -> "Miter"
                1 -> "Round"
                2 -> "Bevel"
                else -> "Unknown"
            }
        }
    }

    override fun toString(): String {
        return nameOf(value)
    }
}
