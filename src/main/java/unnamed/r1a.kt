package unnamed

import java.io.Serializable

/**
 * Serialization succeeds only when all three values are serializable.
 */
data class r1a<out A, out B, out C>(
    public val first: A,
    public val second: B,
    public val third: C
) : Serializable {

    /**
     * Returns string representation including its [first], [second] and [third] values.
     */
    override fun toString(): String = "($first, $second, $third)"
}
