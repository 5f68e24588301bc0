/*
 * Builds an Android RadialGradient from colors and optional stops after checking their lengths.
 * Below API 26, each fully transparent color is replaced by zero-alpha copies of its neighbours,
 * so the transparent slot keeps a neighbour's RGB. An interior transparent color takes two slots,
 * and its stop is written twice. On API 26 and up, colors and stops pass through unchanged.
 */
package unnamed

import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.Build
import androidx.compose.ui.geometry.Offset

fun createRadialGradient(
    center: Long,
    radius: Float,
    colors: List<Color2>,
    colorStops: List<Float>?,
    tileMode: Int
): Shader {
    // A length mismatch throws IllegalArgumentException before any array is built; the single
    // transparent count sizes both arrays so they line up.
    checkColorsAndStops(colors, colorStops)
    val transparentColorCount = countTransparentColors(colors)
    val          colorArray = buildColorArray(colors, transparentColorCount)
    return RadialGradient(
        Offset.o(center),
        Offset.p(center),
        radius,
        colorArray,
        buildColorStops(colorStops, colors, transparentColorCount),
        vt.a(tileMode)
    )
}

/**
 * Colors opaque, clear, opaque, clear give 1, because the end colors are not counted; on API 26
 * and up it returns 0, so both builders pass data through.
 */
fun countTransparentColors(colors: List<Color2>): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        return 0
    }
    var count = 0
    // Below API 26 every fully transparent interior color needs one extra stop.
    for (colorIndex in 1 until colors.lastIndex) {
        if (colors[colorIndex].alpha == 0f) count++
    }
    return count
}

/**
 * numTransparentColors must match countTransparentColors for the same list, or the array is sized
 * wrong; red, clear, blue becomes red, clear red, clear blue, blue.
 */
fun buildColorArray(colors: List<Color2>, numTransparentColors: Int): IntArray {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        return IntArray(colors.size) { colors[it].toArgb() }
    }
    val colorArray = IntArray(numTransparentColors + colors.size)
    var i = 0
    val lastIndex = colors.lastIndex
    for (colorIndex in colors.indices) {
        val color = colors[colorIndex]
        if (color.alpha == 0f) {
            when (colorIndex) {
                0 -> {
                    // Leading transparent stop takes the next color with zero alpha
                    colorArray[i++] = colors[1].copy(alpha = 0f).toArgb()
                }
                lastIndex -> {
                    // Trailing transparent stop takes the previous color with zero alpha
                    colorArray[i++] = colors[lastIndex - 1].copy(alpha = 0f).toArgb()
                }
                else -> {
                    // Interior transparent stop is split into both neighbours with zero alpha
                    colorArray[i++] =
                        colors[colorIndex - 1].copy(alpha = 0f).toArgb()
                    colorArray[i++] =
                        colors[colorIndex + 1].copy(alpha = 0f).toArgb()
                }
            }
        } else colorArray[i++] = color.toArgb()
    }
    return colorArray
}

/**
 * Missing stops are spread as index over lastIndex; with null stops, red, clear, blue give 0, 0.5,
 * 0.5, 1, which lines up with buildColorArray.
 */
fun buildColorStops(
    stops: List<Float>?,
    colors: List<Color2>,
    numTransparentColors: Int
): FloatArray? {
    // Null stops stay null here, and RadialGradient then spaces the colors evenly.
    if (numTransparentColors == 0) return stops?.toFloatArray()
    val stopsArray = FloatArray(colors.size + numTransparentColors)
    // Each transparent interior color gets its stop written twice.
    var i = 0
    stopsArray[i++] = stops?.get(0) ?: 0.0F
    for (colorIndex in 1 until colors.lastIndex) {
        val color = colors[colorIndex]
        val offset = stops?.get(colorIndex) ?: (colorIndex.toFloat() / colors.lastIndex)
        stopsArray[i++] = offset
        if (color.alpha == 0f) stopsArray[i++] = offset
    }
    stopsArray[i] = stops?.get(colors.lastIndex) ?: 1.0F
    return stopsArray
}

private fun checkColorsAndStops(colors: List<Color2>, stops: List<Float>?) {
    if (stops == null) require(
            colors.size >= 2) {
                "colors must have length of at least 2 if colorStops is omitted."
        }
    else require(colors.size == stops.size) {
            "colors and colorStops arguments must have equal length."
    }
}
