/*
 * Fills the date range row with a plural string built from the result count and the interval's
 * start and end dates, each formatted as day, month and year with slashes.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.extension.android.getPluralString

/**
 * internal, so it is visible only within this module.
 */
internal class DateRangeItem(model: ResultsListItem.DateInterval) :
    BaseItem<ResultsListItem.DateInterval>(model, R.layout.date_range_item) {

    override fun ItemViewHolder.bind() {
        with(DateRangeItemBinding.bind(itemView)) {
            dateRangeText.text = itemContext.getPluralString(
                R.plurals.date_range_results, StringRes.date_range_results,
                model.resultsCount, model.resultsCount, model.startDate.format(DateFormats.DAY_MONTH_YEAR_WITH_SLASHES), model.endDate.format(DateFormats.DAY_MONTH_YEAR_WITH_SLASHES)
            )
        }
    }
}
