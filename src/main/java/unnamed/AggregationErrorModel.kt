package unnamed

/**
 * Dialog content where each button text is paired with its own DialogAction.
 */
data class AggregationErrorUIModel(
        val title: Message,
        val message: Message,
        val primaryText: Message,
        val primaryAction: DialogAction,
        val secondaryText: Message,
        val secondaryAction: DialogAction
)
