/*
 * Defines the sealed set of rows a history list can show. These are date headers, a count header,
 * placeholder, spinner and divider singletons, search suggestions with highlight ranges, and
 * transactions. Because the interface is sealed, a `when` over these types is exhaustive and must
 * cover every kind.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

sealed interface HistoryListItem : RowItem {

    data class DateHeader(
        val date: Message,
    ) : HistoryListItem

    data class Header(
        val count: Int,
        val value: Amount?,
        private val pageSize: Int,
    ) : HistoryListItem, AmountProvider {

        /**
         * The total is exposed only when count lies in 2..pageSize, so for one result, an empty
         * list or more than a page the amount is null.
         */
        override val amount: Amount?
            get() = if (isInRange()) value else null

        /**
         * The cases are checked in order. With pageSize 20: count 0 gives the no-result label and
         * 1 the single-result label. Count 5 with a value gives the total label, while count 25,
         * or 5 without a value, falls back to the plain results label.
         */
        override val label: Message
            get() = when {
                count == 0 -> StringResources.fromRes(HistoryStrings.noResultHeader)
                count == 1 -> StringResources.fromRes(HistoryStrings.singleResultHeader)
                isInRange() && value != null -> StringResources.fromRes(HistoryStrings.resultsWithTotalHeader, count.toString())
                else -> StringResources.fromRes(HistoryStrings.resultsHeader, count.toString())
            }

        /**
         * If pageSize is below 2 the range is empty, so the total is never shown.
         */
        private fun isInRange() = count in 2..pageSize
    }

    object Placeholder : HistoryListItem

    object Spinner : HistoryListItem

    object Divider : HistoryListItem

    data class Suggestion(
        val suggestion: TextItem,
        val rangesToHighlight: List<IntRange>,
    ) : HistoryListItem

    data class Transaction(
        override val transaction: TransactionUIModel,
    ) : HistoryListItem, Presentable {
        fun withTransaction(transaction: TransactionUIModel) = Transaction(transaction)
    }
}
