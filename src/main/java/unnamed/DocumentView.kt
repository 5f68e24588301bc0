package unnamed

/**
 * Shows a single Message as a document, or an error, and can close.
 */
interface DocumentView : PresenterHolder<DocumentListView> {
    fun showDocument(document: Message)
    fun showError()
    fun hideLoader()
    fun close()
}
