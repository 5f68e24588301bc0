package unnamed

/**
 * Represents a scale for both dimensions x and y.
 * [Unspecified] is represented as [Float.NaN] for both scales.
 *
 */
inline class ScaleFactor(internal val packedValue: Long) {

    /**
     * The absolute x scale. [Float.NaN] represents unspecified scale value and should be
     * validated before accessing the value.
     */
    val scaleX: Float
        get() {
            // The packed Long is compared, not the floats, because NaN never equals NaN as a
            // float.
            check(packedValue != Unspecified) {
                "ScaleFactor is unspecified"
            }
            // The high 32 bits hold x. For example, 0x3F800000_40000000 gives scaleX 1.0.
            return Float.fromBits((packedValue shr 32).toInt())
        }

    /**
     * The absolute y scale. [Float.NaN] represents unspecified scale value and should be
     * validated before accessing the value.
     */
    val scaleY: Float
        get() {
            check(packedValue != Unspecified) {
                "ScaleFactor is unspecified"
            }
            // The low 32 bits hold y, and the mask keeps them. The same example gives scaleY 2.0.
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    public companion object {
        /**
         * An scale factor that is unspecified.
         */
        private val Unspecified: Long = pack(Float.NaN, Float.NaN)
    }
}
