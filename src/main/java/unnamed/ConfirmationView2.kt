package unnamed

/**
 * Both actions receive the FaqTopic they apply to, from ContractListView.
 */
interface ConfirmationView2 : ViewPresenter<ContractListView> {
    fun onPrimaryAction(faqTopic: FaqTopic)
    fun onSecondaryAction(faqTopic: FaqTopic)
}
