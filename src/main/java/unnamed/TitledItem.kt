package unnamed

/**
 * Pairs a debtor list UI model with its display title.
 */
interface TitledItem {
    val uiModel: AccountDebtorListUiModel
    val title: String
}
