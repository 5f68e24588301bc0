/*
 * View contract for loading, error, empty and closing states, tied to a
 * SecretCodePresenterContract.
 */
package unnamed

interface LoadingErrorView : PresenterHolder<SecretCodePresenterContract> {

    fun showLoading()

    fun hideLoading()

    fun showError(message: String)

    fun showEmptyState()

    fun close()
}
