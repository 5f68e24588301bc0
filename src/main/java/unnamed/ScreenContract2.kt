package unnamed

/**
 * Presenter contract for WiseFaqView that also takes the FAQ topic clicks.
 */
interface ScreenContract2 : ViewPresenter<WiseFaqView> {
    fun onFaqItemClicked(topic: FaqTopic)
}
