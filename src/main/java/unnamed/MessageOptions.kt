package unnamed

/**
 * Metadata used to view a component on the message screen
 *
 * @property screenTitle The title for the screen header
 * @property title The display title
 * @property message The optional display message
 * @property illustration The illustration resource id
 * @property hideToolbar **true** if the screen must hide its toolbar
 * @property messageCode The kind of message shown, one of [MessageCodes]
 */
data class MessageOptions(
    val screenTitle: Message? = null,
    val title: Message? = null,
    val message: Message? = null,
    val illustration: Int? = null,
    val hideToolbar: Boolean = false,
    val messageCode: String? = null
)
