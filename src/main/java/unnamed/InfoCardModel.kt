package unnamed

import androidx.annotation.StringRes

/** An information card of a list: a title and a description, both string resource ids. */
interface InfoCardModel {
    @get:StringRes
    val title: Int

    @get:StringRes
    val description: Int
}
