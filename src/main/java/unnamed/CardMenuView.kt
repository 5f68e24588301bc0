package unnamed

/**
 * Extends ViewPresenter with text messages and loader show/hide calls.
 */
interface CardMenuView : ViewPresenter<ItemListView> {
    fun showMessage(message: String)
    fun showLoader()
    fun hideLoader()
}
