package unnamed

/**
 * Both actions receive the FaqTopic they apply to, from ContractListView.
 */
interface SecurPassFaqPresenterContract : ViewPresenter<ContractListView> {
    fun onMoreButtonClicked(faqTopic: FaqTopic)
    fun onFaqItemClicked(faqTopic: FaqTopic)
}
