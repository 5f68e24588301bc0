package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.Card

/**
 * Contract for the card screen; its ViewContract type parameter is ContentView2.
 */
interface CardView3 : PresenterHolder<ContentView2> {
    /**
     * Show the card according to the given card
     * @param card to display
     */
    fun showCard(card: Card)

    /**
     * Close the current view
     */
    fun close()
}
