/*
 * View contract that a payment presenter drives, switching its loading, error, detail, step,
 * enabled and visible states.
 */
package unnamed

interface PaymentView : PresenterHolder<ProductPageView> {

    fun showLoading()
    override fun showError()

    fun showDetails(message: Message)
    fun setEnabled(enabled: Boolean)
    fun showStep(step: Int)
    fun setVisible(isVisible: Boolean)
    fun setLoading(isLoading: Boolean)
}
