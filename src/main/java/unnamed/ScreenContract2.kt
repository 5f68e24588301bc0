package unnamed

/**
 * Presenter contract for TransactionUpcomingView that also accepts a FaqTopic listener.
 */
interface ScreenContract2 : ViewPresenter<TransactionUpcomingView> {
    fun setListener(listener: FaqTopic)
}
