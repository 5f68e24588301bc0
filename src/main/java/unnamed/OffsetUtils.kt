/*
 * Offset helpers for packing two Floats into a Long, interpolating between two offsets, and
 * checking for finiteness or the Unspecified sentinel.
 */
package unnamed
import androidx.compose.ui.geometry.Offset

inline fun Offset(x: Float, y: Float): Offset {
    // x's bits fill the upper 32 and y's the lower 32; the mask stops a sign-extended negative y
    // pattern from overwriting x.
    val packedValue = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
    return Offset(packedValue)
}

/**
 * Interpolates each axis separately, so fraction 0.5 between (0, 0) and (10, 20) gives (5, 10).
 */
fun lerp(start: Offset, stop: Offset, fraction: Float): Offset {
    return Offset(
        x = lerp(start.x, stop.x, fraction),
        y = lerp(start.y, stop.y, fraction)
    )
}

val Offset.isFinite: Boolean get() = x.isFinite() && y.isFinite()

inline val Offset.isSpecified: Boolean get() = packedValue != Offset.Unspecified.packedValue

inline val Offset.isUnspecified: Boolean get() = packedValue == Offset.Unspecified.packedValue
