package unnamed

/**
 * Rows of the aggregation product selection and card association lists: a header, an
 * information line, and the products. Accounts are selectable rows with their balance; cards are
 * listed with their number as value.
 */
sealed interface ProductSelectionItem {

    data class Header(val title: Message) : ProductSelectionItem

    data class Info(val label: Message) : ProductSelectionItem

    /** A product row: its identifier and whether it is selected. */
    sealed interface Item : ProductSelectionItem {
        val id: String
        val selected: Boolean
    }

    data class SelectableAccount(
        override val id: String,
        override val selected: Boolean,
        val label: Message,
        val balance: ColoredAmount?
    ) : Item

    data class DisabledAccount(
        override val id: String,
        override val selected: Boolean,
        val label: Message,
        val value: String?
    ) : Item
}
