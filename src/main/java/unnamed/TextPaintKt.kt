package unnamed

import android.text.TextPaint
import kotlin.math.roundToInt

/**
 * Sets the alpha in [0..1].
 *
 * However, if [f] is NaN, alpha would not be set.
 *
 * @param f the float in [0..1] range
 */
fun TextPaint.setAlphaSafe(f: Float) {
    if (!f.isNaN()) {
        // For example, 1.5 clamps to 255, and 0.5 gives 127.5, which roundToInt makes 128.
        alpha = (f.coerceIn(0f, 1f) * 255).roundToInt()
    }
}
