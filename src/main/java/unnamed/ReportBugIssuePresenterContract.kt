package unnamed

/**
 * Presenter of the report-bug topic screen (ReportBugIssueActivity): the update check, then the
 * topic and subtopic choice.
 */
interface ReportBugIssuePresenterContract : ViewPresenter<ReportBugIssueView> {
    /** The update check is over and the topics may load. */
    fun onViewReady()

    fun onTopicSelected(topic: ReportBugTopic)

    fun onSubtopicSelected(subtopic: ReportBugSubtopic)

    fun onContinue()

    /** Back: leaves the report-bug flow. */
    fun onActionClicked()
}
