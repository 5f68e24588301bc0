/*
 * States the card manage screen goes through: loading, a loaded card list with its selection,
 * empty, a selected product, refresh and dismissal. The interface extends Serializable.
 */
package fr.lantabex.pulsar.cards.ui.manage

import fr.lantabex.pulsar.cards.ui.model.card.Card
import java.io.Serializable

sealed interface CardManageState : Serializable {
    object Loading : CardManageState
    class CardsLoaded(
        val cards: List<Card>,
        val selectedCardId: String?,
        val shouldShowCardHolderTabs: Boolean,
        val cardNumber: Int,
    ) : CardManageState

    object Empty : CardManageState
    class ProductSelected(val cardProductName: String) : CardManageState
    object Refresh : CardManageState
    object Dismiss : CardManageState
}
