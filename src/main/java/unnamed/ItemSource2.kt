package unnamed

/**
 * Supplies one header model and one footer model for a list.
 */
interface ItemSource2 {
    fun getHeaderModel(): AccountCreditorListUIModel
    fun getFooterModel(): TransferAccount
}
