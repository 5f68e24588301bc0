/*
 * View contract driven by a CardIncurDetailPresenter: it shows a card list, a loading state, a
 * message or one card's details.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.product.cardincur.CardIncurDetailPresenter
import fr.lantabex.pulsar.accounts.ui.product.cardincur.CardIncurItem

interface CardInCurProductView : PresenterHolder<CardIncurDetailPresenter> {

    fun showCards(cards: List<CardIncurItem>)
    fun showLoading()
    fun showMessage()
    fun showCardDetails(cardIncurDetails: CardIncurInformation)
}
