/*
 * Holds spring parameters, turns them into an xca through a converter, and compares by value over
 * its three fields.
 */
package unnamed

/**
 * Spring specification defined by a damping ratio, a stiffness and an optional
 * visibility threshold.
 */
class SpringSpec<T>(
    val dampingRatio: Float = 1.0f,
    val stiffness: Float = 1500.0f,
    val visibilityThreshold: T? = null
) : pb3<T> {

    /**
     * Damping and stiffness pass through unchanged; the threshold goes with the converter to av.a.
     */
    override fun <V : hv> a(
        converter: z2a<T, V>
    ): xca<V> = xca(
        dampingRatio,
        stiffness,
        av.a(converter, visibilityThreshold)
    )

    override fun equals(other: Any?): Boolean {
        if (other !is SpringSpec<*>) return false
        return other.dampingRatio == dampingRatio &&
                other.stiffness == stiffness &&
                other.visibilityThreshold == visibilityThreshold
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, with a null threshold counted as 0.
        var result = visibilityThreshold?.hashCode() ?: 0
        result = 31 * result + dampingRatio.hashCode()
        result = 31 * result + stiffness.hashCode()
        return result
    }
}
