/*
 * Row models for a card list: a section title row or a card row, with the card row flattened from
 * a Card so each row holds only values ready for display.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.cards.ui.model.card.CardStatus
import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType

sealed interface CardListItem {
    data class TitleItem internal constructor(val title: Int?) : CardListItem {
        override fun toString(): String = "Title(title=$title)"
    }

    data class CardItem internal constructor(
        val productLabel: String,
        val holderName: String,
        val pan: String,
        val cardIconUrl: String,
        val cardId: String,
        val cardStatus: CardStatus,
        val cardFormType: CardFormType,
        val isExtended: Boolean
    ) : CardListItem {
        /**
         * Builds a row from a Card: pan takes whatever card.lastPanNumbers() returns, holder name
         * comes from card.holder, and the form type comes from the card's digital card.
         */
        internal constructor(card: Card, iconUrl: String, isExtended: Boolean) : this(
            card.productLabel,
            card.holder.holderName,
            card.lastPanNumbers(),
            iconUrl,
            card.id,
            card.cardStatus,
            card.digitalCard.formType,
            isExtended
        )

        override fun toString(): String =
            "Card(productLabel=$productLabel, holderName=$holderName, pan=$pan, cardIconUrl=$cardIconUrl, cardId=$cardId, cardStatus=$cardStatus, cardFormType=$cardFormType, isExtended=$isExtended)"
    }
}
