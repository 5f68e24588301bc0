/*
 * Contract through which a presenter drives a screen of UploadDocument items: loading, error,
 * empty, progress, retry, item display and navigation.
 */
package unnamed

interface ContractView6 : PresenterHolder<ContractPresenter> {

    fun hideLoading()

    fun showError(error: String)

    fun showEmptyState()

    fun hideEmptyState()

    fun showProgress()
    fun hideProgress()

    fun showItems(holders: List<AbstractBaseHolder>)

    fun navigateToDetails(item: UploadDocument)

    fun showRetry()

    fun navigateToHome(item: UploadDocument)

}
