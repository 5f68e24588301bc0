package unnamed

/**
 * View for the synchronization screen, which switches between loading and content.
 */
interface SynchronizationView : BaseView<ReportBugAnswerActivityContract> {

    /**
     * Shows the loading state
     */
    fun showLoading()

    /**
     * Shows the content
     */
    fun showContent()
}
