/*
 * Sealed set of transaction-list rows: data classes carry a header message, a transaction or
 * filter flags, and objects stand for rows without data.
 */
package unnamed

sealed interface ListRow : RowItem {
    data class IncurHeader(
        val date: Message,
    ) : ListRow

    data class Transaction(
        override val transaction: TransactionUIModel,
    ) : ListRow, Presentable {
        fun withTransaction(transaction: TransactionUIModel) = Transaction(transaction)
    }

    data class DateHeader(
        override val date: Message,
    ) : ListRow, TextProvider2

    object Spacer : ListRow

    object Footer : ListRow

    object EmptyState : ListRow

    data class SearchFilter(
        val isFilterEnabled: Boolean,
        val isFilterApplied: Boolean,
    ) : ListRow, SearchFilterModel {
        /**
         * These SearchFilterModel properties only read the two constructor flags, so they always
         * match what equality compares.
         */
        override val searchEnabled: Boolean get() = isFilterEnabled
        override val shouldDisplayBadge: Boolean get() = isFilterApplied
    }

    object Summary : ListRow
}
