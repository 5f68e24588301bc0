/*
 * Packs a color into one ULong: the low 6 bits index a color space, and the remaining bits hold
 * the channels in one of two layouts. Index 0 stores four 8-bit channels, with alpha, red, green
 * and blue running from the top byte down, each divided by 255. Any other index stores red, green
 * and blue as 16-bit Float16 values and alpha as a 10-bit field. copy and convert build new colors
 * through ColorConverter or a color space connection rather than by editing bits.
 */
package unnamed

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.connect

/**
 * As a value class it wraps only packedValue, so two instances are equal exactly when their packed
 * bits match.
 */
@JvmInline
value class Color2(
    @PublishedApi internal val packedValue: ULong
) {

    val colorSpace: ColorSpace
        get() = ColorSpaces.l()[(packedValue and 0x3FUL).toInt()]

    /**
     * Red sits in bits 48–63 as a Float16 or in bits 48–55 as a byte; a byte of 0x80 reads as
     * 128/255, about 0.502.
     */
    val red: Float
        get() {
            if ((packedValue and 0x3FUL) != 0UL) {
                return Float16(((packedValue shr 48) and 0xffffUL).toInt().toShort()).toFloat()
            } else {
                return ((packedValue shr 48) and 0xffUL).toFloat() / 255.0f
            }
        }

    val green: Float
        get() {
            if ((packedValue and 0x3FUL) != 0UL) {
                return Float16(
                    ((packedValue shr 32) and 0xffffUL).toInt().toShort()
                ).toFloat()
            } else {
                return ((packedValue shr 40) and 0xffUL).toFloat() / 255.0f
            }
        }

    val blue: Float
        get() {
            if ((packedValue and 0x3FUL) != 0UL) {
                return Float16(
                    ((packedValue shr 16) and 0xffffUL).toInt().toShort()
                ).toFloat()
            } else {
                return ((packedValue shr 32) and 0xFFUL).toFloat() / 255.0f
            }
        }

    /**
     * In the Float16 layout, alpha is bits 6–15 divided by 1023, so 1023 gives 1.0 and 0 gives
     * 0.0.
     */
    val alpha: Float
        get() {
            if ((packedValue and 0x3FUL) != 0UL) {
                return (((packedValue shr 6) and 0x3FFUL).toFloat() / 1023.0f)
            } else {
                return ((packedValue shr 56) and 0xFFUL).toFloat() / 255.0f
            }
        }

    /**
     * Any omitted component keeps its current value, and the result stays in this color's color
     * space.
     */
    fun copy(
        alpha: Float = this.alpha,
        red: Float = this.red,
        green: Float = this.green,
        blue: Float = this.blue
    ) = ColorConverter.fromComponents(
        red, green, blue, alpha, colorSpace
    )

    /**
     * Returns this unchanged when the target equals the current space, so no conversion work
     * happens; otherwise the four components go through a connection between the two spaces.
     */
    fun convert(colorSpace: ColorSpace): Color2 = when (colorSpace) {
        this.colorSpace -> this
        else -> this.colorSpace.connect(colorSpace)
            .e(red, green, blue, alpha)
    }

    override fun toString(): String =
        "Color($red, $green, $blue, $alpha, ${this.colorSpace.h()})"

    companion object {

        /**
         * Opaque black.
         */
        val Black = ColorConverter.fromArgb(0xFF000000)

        /**
         * Opaque dark gray, a 25% shade of [Black].
         */
        val DarkGray = ColorConverter.fromArgb(0xFF444444)

        /**
         * Opaque gray, a 50% shade of [Black].
         */
        val Gray = ColorConverter.fromArgb(0xFF888888)

        /**
         * Opaque light gray, a 75% shade of [Black].
         */
        val LightGray = ColorConverter.fromArgb(0xFFCCCCCC)

        /**
         * Opaque white.
         */
        val White = ColorConverter.fromArgb(0xFFFFFFFF)

        /**
         * Opaque red.
         */
        val Red = ColorConverter.fromArgb(0xFFFF0000)

        /**
         * Opaque green.
         */
        val Green = ColorConverter.fromArgb(0xFF00FF00)

        /**
         * Opaque blue.
         */
        val Blue = ColorConverter.fromArgb(0xFF0000FF)

        /**
         * Opaque yellow, the result of blending [Red] and [Green].
         */
        val Yellow = ColorConverter.fromArgb(0xFFFFFF00)

        /**
         * Opaque cyan, the result of blending [Green] and [Blue].
         */
        val Cyan = ColorConverter.fromArgb(0xFF00FFFF)

        /**
         * Opaque magenta, the result of blending [Blue] and [Red].
         */
        val Magenta = ColorConverter.fromArgb(0xFFFF00FF)

        /**
         * Completely transparent.
         */
        val Unspecified = ColorConverter.fromArgbInt(0)

        /**
         * Completely transparent.
         */
        val Transparent: Color2 = ColorConverter.fromComponents(
            0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.y()
        )
    }

}
