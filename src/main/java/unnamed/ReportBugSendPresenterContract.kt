package unnamed

/**
 * Presenter of the report-bug details screen (ReportBugSendActivity).
 */
interface ReportBugSendPresenterContract : ViewPresenter<SendBugsView> {
    /** Checks the form and, when complete, builds the report mail. */
    fun onSendClicked()

    /** The report is closed (mail app returned, or leave confirmed): leaves the flow. */
    fun onReportBugClosing()
}
