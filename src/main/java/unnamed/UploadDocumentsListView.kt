package unnamed

/**
 * The documents-to-upload list screen: loader, empty and error states, the list, and where a
 * document leads.
 */
interface UploadDocumentsListView {
    fun showProgress()
    fun showRetry()
    fun hideLoading()
    fun showEmptyState()
    fun hideEmptyState()
    fun hideProgress()
    fun showError(folderId: String)
    fun showItems(uploadDocuments: List<AbstractBaseHolder>)
    fun navigateToDetails(document: UploadDocument)
    fun navigateToHome(document: UploadDocument)
}
