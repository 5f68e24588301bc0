package unnamed

/**
 * View contract driven by its presenter: it covers topics and filters, loading, content, empty and
 * error states, confirmation, keyboard and navigation.
 */
interface ReportBugIssueView : PresenterHolder<ReportBugIssuePresenterContract> {
    fun showItems(items: List<ReportBugTopic>)

    fun showLoading()
    fun setProgressVisible(visible: Boolean)
    fun showContent()
    fun showEmptyState()
    /**
     * The confirm callback receives a Boolean, while cancel takes no argument.
     */
    fun confirmDialog(onConfirm: (Boolean) -> Unit,
                      onCancel: () -> Unit)
    override fun dismiss()
    fun showFilters(filters: List<ReportBugSubtopic>?)
    fun hideKeyboard()
    fun navigateBack()

    fun setSearchEnabled(enabled: Boolean)
    override fun showError()
    fun navigateToContactMain()
}
