/*
 * Defines the row types of a bank's account list as one sealed family, so a consumer can match on
 * every case. The cases are a title row, an error row, an actions row, and rows for single
 * accounts and cards.
 */
package unnamed

sealed interface AccountListItem {
    /** The title row above the bank's accounts. */
    object EmptyItem : AccountListItem, HasTitle {
        override val title: Message get() = StringResources.fromRes(R.string.aggregation_bank_accounts_title)
    }

    data class ErrorItem(
        val title: Message,
        val description: Message,
        val clickable: Boolean
    ) : AccountListItem

    data class ActionsItem(
        val canAddAccount: Boolean,
        val canEditIdentifiers: Boolean,
        val canDeleteBank: Boolean
    ) : AccountListItem

    data class AccountItem(
        val accountId: String,
        val label: String?,
        val amount: ColoredAmount?,
        val family: String?
    ) : AccountListItem

    data class CardItem(
        val pan: Message?,
        val label: Message?,
        val cardId: String
    ) : AccountListItem
}
