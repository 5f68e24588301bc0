package unnamed

import androidx.compose.ui.text.font.FontWeight

/**
 * Linear interpolation between the two [FontWeight]s based on [fraction].
 */
fun lerp(start: FontWeight, stop: FontWeight, fraction: Float): FontWeight {
    // Clamped to 1..1000; e.g. 400 to 700 at 0.5 gives 550.
    return FontWeight(lerp(start.weight, stop.weight, fraction)
        .coerceIn(1, 1000))
}
