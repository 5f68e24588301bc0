package unnamed

import java.time.LocalDate

/**
 * The success modal of a delayed transfer: its execution date, empty when unknown.
 */
class DateHeaderItem(executionDate: LocalDate?) : TitledContent2 {
    override val title: Message = StringResources.fromResource(R.string.transfer_summary_delayed_title)
    override val description: Message = StringResources.fromResource(
        R.string.transfer_summary_delayed_description,
        executionDate?.let { DateFormats.dayMonthYearSlash.format(it) }.orEmpty()
    )
    override val subtitle: Message = StringResources.empty()
}
