package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import java.time.LocalDate

internal interface CardView2 : BaseView<CardCarouselItemView> {
    fun showCard(card: Card): Message
    fun isNotExpired(expiryDate: LocalDate?): Boolean
    fun showMessage(message: String?)
    /**
     * @param expiry expiry date of the card
     * @param statusCode status code of the card
     */
    fun shouldDisplayExpiry(expiry: LocalDate?, statusCode: CardStatusCode): Boolean
}
