/*
 * Defines the display and navigation operations of a view holding an UpdatePresenter: loading,
 * action enabling, empty, retry, text, message and detail display, and back navigation.
 */
package unnamed

interface ProviderView : PresenterHolder<UpdatePresenter> {

    fun showLoading()

    fun hideLoading()

    fun setActionsEnabled(enabled: Boolean, toModify: Boolean)

    fun showEmptyState()

    fun showText(min: Message)

    fun showRetry()

    fun hideContent()

    fun navigateBack()

    fun showMessage(body: String)

    fun showDetails(state: MediaValidation)
}
