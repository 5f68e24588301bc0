package unnamed

/**
 * The button under a home loan timeline that hides or shows its completed steps: what it does next
 * (PENDING hides them, COMPLETED shows them), its text with the count, and whether it shows at all.
 */
data class CompletedStatesButton(
    val status: TimelineStatus,
    val text: Message,
    val isProgressVisible: Boolean
)
