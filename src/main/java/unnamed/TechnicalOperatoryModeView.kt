/*
 * Screen contract: show a document message, show an error, hide the loader, close.
 */
package unnamed

interface TechnicalOperatoryModeView : PresenterHolder<LoadingView5> {
    fun showDocument(document: Message)
    override fun showError()
    fun hideLoader()
    fun close()
}
