package unnamed

/**
 * Rows of the account list. Account and Card rows always carry an identifier, while their display
 * fields may be null.
 */
sealed interface AccountListItem {
    object EmptyItem : AccountListItem

    data class Error(
        val title: Message,
        val description: Message,
        val clickable: Boolean
    ) : AccountListItem

    data class Actions(
        val canAddAccount: Boolean,
        val canEditIdentifiers: Boolean,
        val canDeleteBank: Boolean
    ) : AccountListItem

    data class Account(
        val label: String?,
        val amount: ColoredAmount?,
        val family: String?,
        val identifier: String
    ) : AccountListItem

    data class Card(
        val pan: Message?,
        val label: Message?,
        val identifier: String
    ) : AccountListItem
}
