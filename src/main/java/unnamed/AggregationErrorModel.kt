package unnamed

/**
 * Dialog content where each button text is paired with its own DialogAction.
 */
data class AggregationErrorModel(
        val title: Message,
        val message: Message,
        val primaryText: Message,
        val primaryAction: DialogAction,
        val secondaryText: Message,
        val secondaryAction: DialogAction
)
