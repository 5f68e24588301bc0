package unnamed

/**
 * A half-precision (IEEE 754 binary16) floating point value, stored as its raw 16 bits.
 */
@JvmInline
public value class Float16(
    val halfValue: Short
) : Comparable<Float16> {

    /**
     * Converts [value] to half precision.
     */
    public constructor(value: Float) : this(value.floatToHalfBits())

    /**
     * Constants and conversion.
     */
    public companion object {

        /**
         * Difference between 1.0 and the next larger half-precision value.
         */
        public val EPSILON: Float16 = Float16(0x1400.toShort())

        /**
         * Lowest (most negative) finite value.
         */
        public val NEG_MAX_VALUE: Float16 = Float16(0xFBFF.toShort()) // -65504

        /**
         * Largest finite value.
         */
        public val MAX_VALUE: Float16 = Float16(0x7bff.toShort())

        /**
         * Smallest positive normal value.
         */
        public val MIN_NORMAL: Float16 = Float16(0x0400.toShort())

        /**
         * Smallest positive value.
         */
        public val MIN_VALUE: Float16 = Float16(0x0001.toShort())

        /**
         * Not-a-Number.
         */
        public val NaN: Float16 = Float16(0x7e00.toShort())

        /**
         * Negative infinity.
         */
        public val NEGATIVE_INFINITY: Float16 = Float16(0xfc00.toShort())

        /**
         * Negative zero.
         */
        public val NEG_ZERO: Float16 = Float16(0x8000.toShort())

        /**
         * Positive infinity.
         */
        public val POSITIVE_INFINITY: Float16 = Float16(0x7c00.toShort())

        /**
         * Constant corresponding to the number zero
         */
        public val ZERO: Float16 = Float16(0x0000.toShort())

        /**
         * Constant corresponding to the number one
         */
        public val ONE: Float16 = Float16(1.0f)

        /**
         * Constant corresponding to the negative number one
         */
        public val NEG_ONE: Float16 = Float16(-1.0f)

        /**
         * Constant corresponding to the number 0.5, used to convert subnormal values
         */
        public val HALF: Float = 0.5f

        /**
         * Converts a float to half-precision bits, rounding on the highest dropped significand bit.
         */
        private fun Float.floatToHalfBits(): Short {
            // For 1.0f the raw bits 0x3F800000 split into sign 0, exponent 127 and significand 0.
            val intFloatValue = this.toRawBits()
            val sign = intFloatValue ushr 31
            var exponent = intFloatValue ushr 23 and 0xFF
            val significand = intFloatValue and 0x7FFFFF

            var out: Int

            if (exponent == 0xFF) {
                // infinity or NaN
                out = sign shl 15 or (0x1F shl 10)
                if (significand != 0) {
                    // Keeps a NaN from becoming infinity when all its set significand bits fall in
                    // the dropped low 13.
                    out = out or 0x200
                }
                return out.toShort()
            } else {
                exponent = exponent - 127 + 15 // rebias from fp32 to fp16
                if (exponent >= 31) {
                    exponent = 0x1F
                    out = sign shl 15 or (exponent shl 10)
                    return out.toShort()
                }
                if (exponent <= 0) {
                    // subnormal, or too small and flushed to a signed zero
                    var outSignificand = 0
                    // Below -10 even the hidden bit shifts out, so the result is a signed zero.
                    if (exponent >= -10) {
                        // Restores the hidden bit, then shifts by 1 - exponent; 2^-24 has exponent
                        // -9, giving 0x2000 and finally bits 0x0001.
                        val shifted = (significand or 0x800000) shr (1 - exponent)
                        outSignificand = (if ((shifted and 0x1000) != 0) shifted + 0x2000 else shifted) shr 13
                    }
                    out = sign shl 15 or outSignificand
                    return out.toShort()
                }
                // For 1.0f the rebiased exponent is 15, so out is 15 shl 10 = 0x3C00.
                out = (sign shl 15) or (exponent shl 10) or (significand shr 13)
                // Rounds up when the highest dropped bit is set; a carry past the 10 significand
                // bits moves into the exponent.
                if ((significand and 4096) != 0) {
                    out++
                }
                return out.toShort()
            }
        }

    }

    /**
     * Returns this number as [Float] value.
     */
    public fun toFloat(): Float {
        val bits = halfValue.toInt() and 0xffff
        val sign = bits and 0x8000
        var exp = (bits ushr 10) and 0x1f
        val mantissa = bits and 0x3ff

        val expNew: Int
        var mantissaNew: Int

        if (exp == 0) {
            // Mantissa 1 gives 0.5 + 2^-24, and subtracting 0.5 leaves exactly 2^-24.
            if (mantissa != 0) {
                // subnormal: let the float unit normalize it through the 0.5 bias
                val result = Float.fromBits(mantissa + 0x3f000000) - HALF
                return if (sign != 0) -result else result
            }
            expNew = 0
            mantissaNew = 0
        } else {
            // Widens the 10-bit mantissa to the top of the 23-bit float significand.
            mantissaNew = mantissa shl 13
            if (exp == 0x1f) {
                expNew = 0xff
                if (mantissaNew != 0) {
                    // Marks the widened NaN with the float quiet bit 0x400000.
                    mantissaNew = mantissaNew or 0x400000
                }
            } else {
                // Rebias from 15 to 127: a half exponent field of 15 (value 1.0) becomes 127.
                exp -= 15
                expNew = exp + 127
            }
        }
        // The sign sits at bit 15, so shifting it by 16 puts it at float bit 31.
        return Float.fromBits((expNew shl 23) or (sign shl 16) or mantissaNew)
    }

    /**
     * Compares this object with the specified object for order.
     * Returns zero if this object is equal to the specified [other] object,
     * a negative number if it's less than [other], or a positive number
     * if it's greater than [other].
     */
    public override fun compareTo(other: Float16): Int = this.toFloat().compareTo(other.toFloat())

}
