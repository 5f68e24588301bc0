package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

/**
 * Wraps a filter that tints with [color] using [blendMode]: a blend-mode filter from API 29 on,
 * a [PorterDuffColorFilter] below.
 */
fun createBlendModeFilter(color: Long, blendMode: Int): ColorFilterHolder {
    // Blend-mode filters exist only from API 29. Older versions convert the color and mode to
    // PorterDuff equivalents.
    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        BlendFilterFactory.create(color, blendMode)
    } else {
        PorterDuffColorFilter(argbOf(color), porterDuffModeOf(blendMode))
    }
    return ColorFilterHolder(filter)
}

val ColorFilterHolder.colorFilter: ColorFilter
    get() = nativeColorFilter
