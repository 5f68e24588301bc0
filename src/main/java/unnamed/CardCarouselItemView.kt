/*
 * Declares a view contract that holds a CardView2 presenter and can be told to show a card.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.Card

internal interface CardCarouselItemView : PresenterHolder<CardView2> {

    fun showCard(card: Card)
}
