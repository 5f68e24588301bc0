package unnamed

import java.time.LocalDate

/**
 * The success modal of a standing transfer: its first execution date, empty when unknown.
 */
class StandingHeaderItem(firstExecutionDate: LocalDate?) : DateHeaderItem(
    R.string.transfer_summary_standing_title, R.string.transfer_summary_standing_description, firstExecutionDate
)
