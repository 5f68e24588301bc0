package unnamed

/**
 * Screen contract covering loading, summary, empty and retry states.
 */
internal interface ReportView : ViewPresenter<ScreenView8> {

    fun showLoading()

    fun hideLoading()

    fun showSummary(summary: ScreenState2)

    fun onRetry()

    fun showEmpty()
}
