package unnamed

import java.time.LocalDate

/**
 * The success modal of a standing transfer: its first execution date, empty when unknown.
 */
class StandingHeaderItem(firstExecutionDate: LocalDate?) : TitledContent2 {
    override val title: Message = StringResources.fromResource(R.string.transfer_summary_standing_title)
    override val description: Message = StringResources.fromResource(
        R.string.transfer_summary_standing_description,
        firstExecutionDate?.let { DateFormats.dayMonthYearSlash.format(it) }.orEmpty()
    )
    override val subtitle: Message = StringResources.empty()
}
