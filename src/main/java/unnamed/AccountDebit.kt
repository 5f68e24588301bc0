/*
 * Pairs a debtor list UI model with a creditor id.
 */
package unnamed

data class AccountDebit(
    override val accountDebtorListUIModel: AccountDebtorListUIModel,
    override val creditorId: String
) : TitledItem
