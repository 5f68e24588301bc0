/*
 * Closed set of account list rows: a debit entry and a credit entry, each carrying its list model
 * plus the other party, and a plain message row.
 */
package unnamed

internal sealed interface AccountListItem2 {

    data class AccountDebit(
        override val accountDebtorListUIModel: AccountDebtorListUIModel,
        override val creditorId: String
    ) : TitledItem, AccountListItem2

    data class AccountCredit(
        override val accountCreditorListUIModel: AccountCreditorListUIModel,
        override val debtorAccount: TransferAccount
    ) : ItemSource2, AccountListItem2

    data class AccountListInfo(
        val message: String
    ) : AccountListItem2
}
