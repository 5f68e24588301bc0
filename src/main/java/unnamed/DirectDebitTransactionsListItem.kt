package unnamed

/**
 * Items of the direct debit list.
 */
sealed interface DirectDebitTransactionsListItem {
    /**
     * Search and filter actions.
     */
    data class SearchAndFilter(
        override val shouldDisplayBadge: Boolean = false,
        override val searchEnabled: Boolean = false
    ) : DirectDebitTransactionsListItem, SearchFilterModel

    /**
     * Title.
     */
    data class Title(val title: Message) : DirectDebitTransactionsListItem

    /**
     * Spacer
     */
    object Spacer : DirectDebitTransactionsListItem

    /**
     * Direct debit item.
     */
    data class Transaction(val item: DirectDebitUIModel) : DirectDebitTransactionsListItem

    /**
     * Type of direct debit.
     */
    data class Type(val directDebitType: DirectDebitType, val isDirectDebitTypeActivated: Boolean) : DirectDebitTransactionsListItem

    /**
     * Divider
     */
    object Divider : DirectDebitTransactionsListItem

    /**
     * Section title.
     */
    data class Section(override val title: Message) : DirectDebitTransactionsListItem, HasTitle
}
