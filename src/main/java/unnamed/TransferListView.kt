package unnamed

/**
 * Screen contract covering loading, content, empty and error states, plus filters, search and
 * confirmation.
 */
interface TransferListView : PresenterHolder<ReportBugIssueState> {
    fun showItems(items: List<TransferItem>)

    fun showLoading()
    fun setProgressVisible(visible: Boolean)
    fun showContent()
    fun showEmptyState()
    fun confirmDialog(onConfirm: (Boolean) -> UnitResult,
                      onCancel: () -> UnitResult)
    fun dismiss()
    fun showFilters(filters: List<TransferFilter>?)
    fun hideKeyboard()
    fun navigateBack()

    fun setSearchEnabled(enabled: Boolean)
    fun showError()
}
