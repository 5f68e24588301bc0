package fr.lantabex.pulsar.cards.ui.manage

import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import unnamed.BaseView
import unnamed.CardManageView

/**
 * What the cards screen asks of its presenter: loading the cards, the holder tabs, the carousel's
 * card and the results of the option, enrolment and step-up screens.
 */
internal interface CardManageContract : BaseView<CardManageView> {
    fun loadCards(message: String?, show: Boolean)
    fun setNeedToInvalidate(needToInvalidate: Boolean?)
    fun setFromCardModule(visible: Boolean)
    fun onCardHolderTabClicked(cardHolderMenuItem: CardHolderMenuItem)
    fun onCardHolderMenuItemSelected(cardHolderMenuItem: CardHolderMenuItem)
    fun refreshCardHolderTabs()
    fun getHolderAlpha(position: Int, positionOffset: Float): Float
    fun onCardsDisplayed()
    fun onFirstCardDisplayed()
    fun onCardSelected(position: Int)
    fun refreshSelectedCard()
    fun onMenuDisplayed()
    fun showCardList()
    fun getRemotePaymentDisabledCount(): Int
    fun getForeignPaymentDisabledCount(): Int
    fun onOperationValidated(bypassChecks: Boolean)
    fun onSecurPassEnrolmentResult()
    fun sendTag(tag: String)
    fun navigateBack()
    fun onActionButtonClicked()
}
