/*
 * View contract joining a presenter and a base view over ScreenView11, covering progress, retry
 * and content states, details and status, the header, enabling, choosing a file, back navigation,
 * refresh and paging.
 */
package unnamed

interface DetailView3 : ViewPresenter<ScreenView11>, BaseView<ScreenView11> {
    fun showProgress()
    fun hideProgress()
    fun onChooseFileClicked()
    fun showRetry()
    fun showContent()
    fun navigateBack()
    fun refresh()
    fun showDetails(model: IbanDetectionState)
    fun setEnabled(enabled: Boolean)
    fun showStatus(status: PayeeUiModel)
    fun showHeader(header: String?)
    fun loadNextPage()
}
