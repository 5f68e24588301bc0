package unnamed

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos

/**
 * Eases the overlay fade in and out: slow start, slow end.
 */
class OverlayInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = (cos((input + 1) * PI) / 2 + 0.5).toFloat()
}
