package unnamed

/**
 * Pairs a debtor list UI model with the id of the chosen creditor.
 */
interface TitledItem {
    val accountDebtorListUIModel: AccountDebtorListUIModel
    val creditorId: String
}
