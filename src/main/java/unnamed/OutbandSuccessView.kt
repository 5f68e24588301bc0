package unnamed

/**
 * Screen that ends an out-of-band operation: shows the transaction as it ended, then leaves for the
 * result screen.
 */
interface OutbandSuccessView : PresenterHolder<OutbandSuccessPresenter> {
    fun showSuccessDetails(uiData: TransactionDetail)
    fun launchResultScreen(titleRes: Int, isSuccess: Boolean)
}
