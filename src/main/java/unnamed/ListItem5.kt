package unnamed

/**
 * Items of the direct debit list.
 */
sealed interface ListItem5 {
    /**
     * Search and filter actions.
     */
    data class SearchAndFilter(
        override val shouldDisplayBadge: Boolean = false,
        override val searchEnabled: Boolean = false
    ) : ListItem5, SearchFilterModel

    /**
     * Title.
     */
    data class Title(val title: Message) : ListItem5

    /**
     * Spacer
     */
    object Spacer : ListItem5

    /**
     * Direct debit item.
     */
    data class Transaction(val item: DirectDebitUIModel) : ListItem5

    /**
     * Type of direct debit.
     */
    data class Type(val directDebitType: DirectDebitType, val isDirectDebitTypeActivated: Boolean) : ListItem5

    /**
     * Divider
     */
    object Divider : ListItem5

    /**
     * Section title.
     */
    data class Section(override val title: Message) : ListItem5, HasTitle
}
