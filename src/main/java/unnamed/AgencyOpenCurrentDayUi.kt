package unnamed

/**
 * UI data for current day opening
 *
 * @param openingIndicator opening status indicator for current day
 * @param openingTimeLabel name of the opening time day label
 */
data class AgencyOpenCurrentDayUi(
    val openingIndicator: OpeningStatus,
    val openingTimeLabel: Message = StringResources.empty()
)
