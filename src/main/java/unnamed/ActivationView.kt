/*
 * View contract for activation: loading, validator details content and errors.
 */
package unnamed

interface ActivationView : PresenterHolder<ContentView> {

    fun showLoading()

    fun showContent(model: OperationTraysViewDetailValidatorsModel)

    override fun showError()
}
