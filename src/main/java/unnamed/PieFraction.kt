/*
 * Holds one pie slice: its fraction, an icon value and a color.
 */
package unnamed

data class PieFraction(
    val fraction: Double,
    val icon: Int,
    val color: ColorSource,
)
