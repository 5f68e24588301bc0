/*
 * Rows of a results list: singleton objects for fixed states, and data classes for date headers,
 * pagination, date ranges, the search bar and transactions.
 */
package unnamed

import java.time.LocalDate

internal sealed interface ResultsListItem {

    object NoResults : ResultsListItem
    object ErrorMessage : ResultsListItem

    data class DateHeader(
        override val date: Message
    ) : ResultsListItem,
        TextProvider2

    object LoadingIndicator : ResultsListItem

    data class LoadMore(val pageKey: Int) : ResultsListItem

    /**
     * Summarises a result count over a span from startDate to endDate.
     */
    data class DateInterval(
        val resultsCount: Int,
        val startDate: LocalDate,
        val endDate: LocalDate
    ) : ResultsListItem

    /**
     * filterEnabled and filterSelected are separate flags, so a filter can be available yet
     * unselected.
     */
    data class OperationSearch(val filterEnabled: Boolean,val filterSelected: Boolean) : ResultsListItem

    //one of only state where detail is allowed
    data class TransactionLight(
        override val transactionLightUIModel: TransactionLightUIModel,
        override val isDetailEnabled: Boolean
    ) : ResultsListItem, TransactionLightHolder
}
