package unnamed

/**
 * View contract bound to TransferDetailsPresenter. Empty state and progress are toggled
 * separately.
 */
interface TransferDetailsView : PresenterHolder<TransferDetailsPresenter> {
    fun showDetails(details: TransferDetails)

    fun showEmptyState()
    fun hideEmptyState()

    fun showProgress()
    fun hideProgress()

    fun showFeedback()

    fun showDialog()
    override fun dismiss()
}
