package unnamed

import androidx.annotation.StringRes

/**
 * key and url are always set; type and title may be null.
 */
interface LinkItem {

    /** Key of the item. */
    val key: String

    /** Type of the link action. */
    val type: TipActionType?

    /** Title of the link action. */
    @get:StringRes val title: Int?

    /** URL to load. */
    val url: String
}
