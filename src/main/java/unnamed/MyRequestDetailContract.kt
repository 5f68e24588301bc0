package unnamed

/**
 * Presenter of one request's detail screen: its actions, or the broom wagon panel.
 */
interface MyRequestDetailContract : ViewPresenter<MyRequestDetailView> {
    /** Reloads the request and shows its actions again, or the success panel once it is closed. */
    fun checkMyRequestStatus()
}
