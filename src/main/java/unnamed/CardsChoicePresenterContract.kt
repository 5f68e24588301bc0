package unnamed

/**
 * What the coach notification card choice screen asks of its presenter.
 */
interface CardsChoicePresenterContract : ViewPresenter<PaymentListView> {
    fun onCardChecked(cardId: String)

    fun onSave()
}
