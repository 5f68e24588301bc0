package unnamed

/**
 * Pairs a debtor list UI model with its display title.
 */
interface TitledItem {
    val uiModel: AccountDebtorListUIModel
    val title: String
}
