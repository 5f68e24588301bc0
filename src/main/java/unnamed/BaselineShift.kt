/*
 * Wraps a float multiplier without boxing; the private constructor limits values to the three
 * presets below.
 */
package unnamed

@JvmInline
value class BaselineShift private constructor(val multiplier: Float) {
    companion object {
        val None = BaselineShift(0.0f)
        val Subscript: BaselineShift = BaselineShift(-0.5f)
        val Superscript: BaselineShift = BaselineShift(0.5f)
    }
}
