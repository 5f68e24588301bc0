package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

/**
 * How a status label is drawn: its text appearance, the style id that tells the statuses apart
 * (StyleIds), and an optional background.
 */
data class StatusDesign(
    @StyleRes val style: Int,
    val idStyle: Int,
    @DrawableRes val backgroundResource: Int? = null,
) {
    val textAppearance: Int get() = style
    val styleId: Int get() = idStyle
}
