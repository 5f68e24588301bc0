package unnamed

/** What the operation trays summary screen asks of its presenter. */
interface OperationTraysViewSummaryPresenterContract : ViewPresenter<OperationTraysViewSummaryView> {
    /** Sends the failed step-up tag. */
    fun showLoading()

    /** Submits the loaded recap orders with the screen's action. */
    fun confirmOperations()
}
