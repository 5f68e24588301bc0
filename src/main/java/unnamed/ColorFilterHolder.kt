/*
 * Wraps a platform ColorFilter; create builds one from a Compose color and a blend mode,
 * defaulting to BlendMode.z().
 */
package unnamed

import android.graphics.ColorFilter
import androidx.compose.ui.graphics.Color

class ColorFilterHolder(val nativeColorFilter: ColorFilter) {

    companion object {

        fun create(color: Color, blendMode: BlendMode = BlendMode.z()): ColorFilterHolder {
            return ColorFilters.createBlendModeFilter(color = color, blendMode = blendMode)
        }
    }
}
