package unnamed

/**
 * UI data for current day opening
 *
 * @param status opening status indicator for current day
 * @param label name of the opening time day label
 */
data class AgencyOpenCurrentDayUi(
    val status: OpeningStatus,
    val label: Message = StringResources.empty()
)
