/*
 * Bounds of a float range; isStepped is false unless an implementer overrides it.
 */
package unnamed

interface FloatRangeSpec {
    val minValue: Float
    val maxValue: Float
    val isStepped: Boolean
        get() = false
}
