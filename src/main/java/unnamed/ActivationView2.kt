/*
 * Declares what a presenter can ask this view to do: render a model, show loading or an error, and
 * move on.
 */
package unnamed

interface ActivationView2 : PresenterHolder<RequestBlueView> {
    fun render(model: RequestsBlueMainModel)
    fun showLoading()
    override fun showError()
    fun navigateNext()
}
