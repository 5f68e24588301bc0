/*
 * An Int-backed inline fill rule with an internal constructor; 0 is NonZero, 1 is EvenOdd, and any
 * other value prints as "Unknown".
 */
package unnamed

@kotlin.jvm.JvmInline
public value class FillType internal constructor(internal val value: Int) {
    override fun toString(): String {
        return when (this) {
            NonZero -> "NonZero"
            EvenOdd -> "EvenOdd"
            else -> "Unknown"
        }
    }

    public companion object {
        public val NonZero: FillType = FillType(0)
        public val EvenOdd: FillType = FillType(1)
    }
}
