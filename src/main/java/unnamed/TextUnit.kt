package unnamed

import androidx.compose.ui.unit.TextUnitType

/**
 * Type index sits in bits 32–39 and the float bits in the low 32. For example, type bits
 * 0x100000000 give index 1.
 */
@kotlin.jvm.JvmInline
value class TextUnit(
    /**
     * The packed value of the TextUnit. The 'type' is located in the MSB bits. The 'float' value
     * is in the LSB bits.
     */
    internal val packedValue: Long
) {
    /**
     * The type bits of [packedValue], left in place.
     */
    val rawType: Long get() = packedValue and 0xFF00000000L

    /**
     * The measurement unit of this [TextUnit].
     */
    val type: Long get() = unitTypes[(rawType ushr 32).toInt()].j()

    /**
     * The value of this [TextUnit]. It can only be interpreted properly based on the [type].
     */
    val value: Float get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Array order fixes the index meaning: 0, 1 and 2 map to TextUnitType.b c, b and a. Any index above 2
     * throws.
     */
    companion object {
        // indexed by the type bits of the packed value
        private val unitTypes = arrayOf(TextUnitType.d(TextUnitType.b.c()), TextUnitType.d(TextUnitType.b.b()), TextUnitType.d(TextUnitType.b.a()))

        /**
         * An unspecified TextUnit.
         */
        val Unspecified = TextUnit(androidx.compose.ui.unit.TextUnit.h(0L, Float.NaN))
    }

    /**
     * Convert this [TextUnit] to String, such as "10.0.sp", "10.0.em" or "Unspecified".
     */
    override fun toString(): String {
        // Read once so the array lookup runs a single time.
        val type = type
        return when {
            TextUnitType.g(type, TextUnitType.b.c()) -> "Unspecified"
            TextUnitType.g(type, TextUnitType.b.b()) -> "${value}.sp"
            TextUnitType.g(type, TextUnitType.b.a()) -> "${value}.em"
            else -> "Invalid"
        }
    }
}
