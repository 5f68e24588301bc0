package unnamed

import androidx.annotation.StringRes

/** A list entry shown as a button; its title is a string resource id. */
interface ButtonCtaModel {
    @get:StringRes
    val title: Int
}
