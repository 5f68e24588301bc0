/*
 * Declares the loading, message and back-navigation calls a presenter for
 * AggregationConfigurationView offers.
 */
package unnamed

interface AggregationConfigurationPresenterContract : ViewPresenter<AggregationConfigurationView> {
    fun showLoading()
    fun showMessage(message: String)
    fun hideLoading()
    fun navigateBack()
}
