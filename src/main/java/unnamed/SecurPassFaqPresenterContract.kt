package unnamed

/**
 * Both actions receive the FaqTopic they apply to, from SecurPassFaqView.
 */
interface SecurPassFaqPresenterContract : ViewPresenter<SecurPassFaqView> {
    fun onMoreButtonClicked(faqTopic: FaqTopic)
    fun onFaqItemClicked(faqTopic: FaqTopic)
}
