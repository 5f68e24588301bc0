/*
 * Declares the error, empty, loading-finished and success states the pricing conditions view
 * shows.
 */
package unnamed

interface PricingConditionsPresenterContract : BaseView<PricingConditionsView> {
    fun showError(message: String)

    fun showEmptyState()

    fun hideLoading()

    fun showSuccess(message: String)
}
