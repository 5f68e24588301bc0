/*
 * Screen contract that switches between progress, content and retry states.
 */
package unnamed

interface TransferEnrollmentView : BaseView<TransferScreen> {

    fun showProgress()

    fun hideProgress()

    fun showContent()

    fun showRetry()
}
