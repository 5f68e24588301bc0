/*
 * Immutable row data: an Int title, a Message label, and an enabled flag that defaults to true.
 */
package unnamed

data class NotificationsTitleDescriptionItem(
    val title: Int,
    val label: Message,
    val isEnabled: Boolean = true
)
