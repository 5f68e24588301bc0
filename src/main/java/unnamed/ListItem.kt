package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Items to display in the list
 */
internal sealed interface ListItem {
    /**
     * Options items of list
     *
     * @property selectedAccount selected account
     */
    data class Options(
        val selectedAccount: Message,
    ) : ListItem

    /**
     * Actuality item
     *
     * @property title actuality module title
     * @property text text to display
     * @property picto picto to display
     * @property hasTrailingPicto actuality has caret trailing picto
     * @property source source of actuality
     */
    data class ActualityItem(
        @StringRes val title: Int,
        val text: Message,
        @DrawableRes val picto: Int,
        val hasTrailingPicto: Boolean,
        val source: ActualitySource,
    ) : ListItem

    /**
     * Ad items
     *
     * @property image image to display
     * @property title title of item
     * @property description description of item
     * @property clickableText clickable text to display
     */
    data class AdItem(
        @DrawableRes override val image: Int,
        @StringRes override val title: Int?,
        @StringRes override val description: Int,
        override val clickableText: Int,
    ) : ListItem,
        AdContent
}
