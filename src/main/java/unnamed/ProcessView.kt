/*
 * View contract for a process screen: close, retry, confirm, back, loading and a generic error.
 */
package unnamed

interface ProcessView : PresenterHolder<TransactionListView> {
    fun onClose()
    fun onRetry()
    fun onConfirm()
    fun showLoader()
    fun setLoading(isLoading: Boolean)
    fun onBack()

    /** The generic error message. */
    fun showGenericMessage()
}
