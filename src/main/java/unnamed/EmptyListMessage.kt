package unnamed

import androidx.annotation.StringRes

/**
 * The row a list shows when it has nothing to show: a title and an optional line of information,
 * both string resources.
 */
interface EmptyListMessage {
    @get:StringRes
    val title: Int

    @get:StringRes
    val information: Int?
}
