package unnamed

/**
 * Adds message display and refresh on top of ViewPresenter, with events typed as Event.
 */
internal interface TransferFilesViewModel : ViewPresenter<Event> {

    fun showMessage(msg: String, matcher: ResourceMatcher)

    fun refresh()
}
