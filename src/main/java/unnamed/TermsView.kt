package unnamed

import java.io.File

/**
 * The aggregation terms screen as TermsPresenter drives it.
 */
interface TermsView : PresenterHolder<AggregationTermsPresenterContract> {
    fun navigateBack()
    fun showLoading()
    fun hideLoading()
    fun clearTerms()
    fun showTerms(file: File, canDownloadTerms: Boolean)
    fun showErrorButton(errorButtonText: Message, errorButtonAction: () -> Unit)
    fun showAcceptError()
    fun showCloseDialog()
    fun closeViewImmediately()
}
