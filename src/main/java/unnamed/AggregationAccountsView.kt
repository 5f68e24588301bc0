/*
 * Declares the view calls a presenter can make; only showStep, showProgress, setLoading and
 * setButtonsEnabled take an argument, and showError overrides an inherited member.
 */
package unnamed

interface AggregationAccountsView : PresenterHolder<AggregationAccountsPresenterContract> {

    fun showStep(step: Int)

    fun showHome()

    fun showProgress(progress: Int)

    override fun showError()

    fun showSummary()

    fun showSuccess()

    fun setLoading(loading: Boolean)

    fun setButtonsEnabled(enabled: Boolean)

    fun showRetry()

    fun showBack()

    fun showCancel()

    fun showReceipt()
}
