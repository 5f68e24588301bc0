/*
 * UI state for the messaging option, with defaults from shared constants, zero emails, not
 * loading, unselected.
 */
package unnamed

internal data class Messaging(
    val title: Int = ReportBugStrings.messagingTitle,
    val description: Int = DescriptionStrings.messagingDescription,
    val picto: Int = Pictos.messagingPicto,
    val isLoading: Boolean = false,
    val emailNumber: Int = 0,
    val isSelected: Boolean = false
)
