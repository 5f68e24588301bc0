/*
 * View contract for card details, empty, error and retry states, and ending the loading indicator.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.Card

interface CardDetailsView : PresenterHolder<CardSettingsView> {
    fun showCardDetails(card: Card?, position: Int)
    fun showEmptyView()
    fun showError(message: Int)
    fun showRetry()
    fun hideLoading()
}
