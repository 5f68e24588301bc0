package unnamed

/**
 * The report-bug answer screen; its presenter holder is typed on SynchronizationView.
 */
interface ReportBugAnswerActivityContract : PresenterHolder<SynchronizationView> {

    fun showTitle(title: String)

    fun showMessage(message: String)

    fun hideProgress()

    fun showStatus(state: Message, callback: () -> Unit)

    override fun showError()

    fun hideError()
}
