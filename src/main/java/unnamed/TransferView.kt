package unnamed

interface TransferView : ViewPresenter<TransferPresenter> {
    fun showLoading()
    fun hideLoading()
    fun showAccountName(accountName: String)
    fun showEmptyState()
    fun showError(message: String)
    /**
     * Here the step is an Int index, but navigateTo takes a String step.
     */
    fun showStep(step: Int)
    fun showMessage(title: String)
    fun showConfirmation(title: String, accountName :String, amount: String)
    fun showSortOption(order:SortOptions.Option)
    fun navigateTo(step: String)
    fun dismiss()
    fun showDocument(auth: Authorization, autorisationId: String)
}
