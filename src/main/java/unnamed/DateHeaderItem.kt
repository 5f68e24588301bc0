package unnamed

import java.time.LocalDate

/**
 * The success modal of a delayed transfer: its execution date, empty when unknown.
 */
open class DateHeaderItem protected constructor(titleRes: Int, descriptionRes: Int, date: LocalDate?) : TransferSummaryMessage {
    constructor(executionDate: LocalDate?) :
        this(R.string.transfer_summary_delayed_title, R.string.transfer_summary_delayed_description, executionDate)

    override val title: Message = StringResources.fromResource(titleRes)
    override val description: Message =
        StringResources.fromResource(descriptionRes, date?.let { DateFormats.dayMonthYearSlash.format(it) }.orEmpty())
    override val subtitle: Message = StringResources.empty()
}
