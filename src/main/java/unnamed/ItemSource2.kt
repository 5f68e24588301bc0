package unnamed

/**
 * Supplies one header model (the creditor row) and one footer model (the debtor account) for a list.
 */
interface ItemSource2 {
    val accountCreditorListUIModel: AccountCreditorListUIModel
    val debtorAccount: TransferAccount
}
