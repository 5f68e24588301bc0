package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The illustrated header of a green coach hub: a picture and a title. */
interface TitleContent {
    @get:DrawableRes
    val picto: Int

    @get:StringRes
    val title: Int
}
