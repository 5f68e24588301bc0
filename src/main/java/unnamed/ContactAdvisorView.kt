/*
 * View contract for loading, title/message dialogs and errors; showError overrides the parent.
 */
package unnamed

internal interface ContactAdvisorView : PresenterHolder<TransferHistoryView2> {

    fun showLoading()

    fun showDialog(title: String?, message: String?)

    override fun showError()
}
