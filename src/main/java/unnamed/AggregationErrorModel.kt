package unnamed

/**
 * Dialog content where each button text is paired with its own DialogAction.
 */
data class AggregationErrorUIModel(
        val title: AbstractUtilityHolder,
        val message: AbstractUtilityHolder,
        val primaryText: AbstractUtilityHolder,
        val primaryAction: DialogAction,
        val secondaryText: AbstractUtilityHolder,
        val secondaryAction: DialogAction
)
