package unnamed

import androidx.core.graphics.ColorUtils

/** This colour int with its alpha channel set to [alpha] (0..255). */
fun Int.withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)
