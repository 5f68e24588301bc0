package unnamed

/**
 * A threshold row of a coach notification (a transaction alert, or the row adding one): its
 * position, text, picto and whether it can be opened.
 */
data class ThresholdItem(
    val id: Int,
    val label: Message,
    val icon: Int,
    val isEnabled: Boolean = true
)
