package unnamed

/**
 * Presenter holder for a ScreenRefreshable view that receives update actions.
 */
interface DocumentViewContract : PresenterHolder<ScreenRefreshable> {
    fun handleEvent(event: UpdateDocumentViewAction)

    fun onDismissed()
}
