package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The rows of the orient my savings screen: its illustrated header, then one link row per
 * enabled source.
 */
sealed interface OrientMySavingsEntry {
    data class TitleContent(@DrawableRes val picto: Int, @StringRes val title: Int) : OrientMySavingsEntry

    data class TitledSource(
        @StringRes override val title: Int,
        override val source: LinkItem,
        override val number: Int? = null
    ) : OrientMySavingsEntry, unnamed.TitledSource
}
