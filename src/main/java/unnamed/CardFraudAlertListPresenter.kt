package unnamed

/**
 * The fraud alert list: loads the card's suspicious operations, then sends the customer's answer
 * (operations recognised) or opens the fraud report (not recognised).
 */
interface CardFraudAlertListPresenter : BaseView<CardFraudAlertListView> {
    fun loadContent(cardId: String?)
    fun onCardIdReceived(cardId: String?)
    fun onFraudSignalClicked()
}
