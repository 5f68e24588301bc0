/*
 * View contract adding detail and loader display; showError overrides the inherited declaration.
 */
package unnamed

interface ProfileView : PresenterHolder<DetailView> {
    fun showDetails(details: OperationTraysViewDetailInformationModel)
    fun showLoader()
    override fun showError()
}
