package unnamed

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

/**
 * Read once when this file's class is first loaded, not per call.
 */
val scrollFriction: Float = ViewConfiguration.getScrollFriction()

/**
 * Remembers a decay animation spec built from a [SplineBasedFloatDecayAnimationSpec] for the current density.
 */
@Composable
fun <T> rememberSplineBasedDecay(): DecayAnimationSpec<T> {
    val density = LocalDensity.current
    // Keyed on density.density only, so the spec is rebuilt only when that value changes.
    return remember(density.density) {
        SplineBasedFloatDecayAnimationSpec(density).generateDecayAnimationSpec()
    }
}
