/*
 * Extends ViewPresenter for ContactAdvisorView with a request to refresh the history.
 */
package unnamed

internal interface TransferHistoryView2 : ViewPresenter<ContactAdvisorView> {

    fun refreshHistory()

}
