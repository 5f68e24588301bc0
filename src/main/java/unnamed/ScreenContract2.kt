package unnamed

/**
 * Presenter contract for TransactionUpcomingView that also takes the FAQ topic clicks.
 */
interface ScreenContract2 : ViewPresenter<TransactionUpcomingView> {
    fun onFaqItemClicked(topic: FaqTopic)
}
