package fr.lantabex.pulsar.cards.ui.model.card

import fr.lantabex.pulsar.cards.ui.model.mobpay.DigitalCard
import fr.lantabex.pulsar.cards.ui.model.mobpay.Eligibility
import java.time.LocalDate
import unnamed.Message
import unnamed.DateFormats
import unnamed.ResourceIds2
import unnamed.StringResources

/**
 * Every field has a default, so Card() builds an empty card. digitalCard and hasDigitalSecretCode
 * are var and can change after construction.
 */
data class Card(
        val id: String = "",
        val visualName: String = "",
        val pan: String = "",
        val productLabel: String = "",
        val expirationDate: String = "",
        val holder: CardHolder = CardHolder(),
        val cardStatus: CardStatus = CardStatus(),
        val blockedCardInfo: BlockedCardInfo = BlockedCardInfo(),
        val shippingInfo: ShippingInfo = ShippingInfo(),
        val eligibility: Eligibility = Eligibility(),
        var digitalCard: DigitalCard = DigitalCard(),
        var hasDigitalSecretCode: Boolean = false
) {
    /**
     * A pan shorter than 9 characters is returned whole. A 16-character pan keeps its last 9.
     */
    fun lastPanNumbers() = pan.takeLast(9)

    /**
     * Retourne la date d'expiration de la carte sous forme de LocalDate
     */
    fun getExpirationLocalDate() = runCatching {
        // Any parse failure, including an empty expirationDate, yields null instead of throwing.
        LocalDate.parse(expirationDate, DateFormats.yearMonth)
    }.getOrNull()

    /**
     * Retourne les 4 chiffres de l'année d'expiration de la carte
     */
    fun getExpirationYear(): String {
        // Assumes the year comes first. Under 4 characters this returns an empty string rather
        // than failing.
        val year = if (expirationDate.length >= 4) expirationDate.substring(0, 4) else ""
        return year
    }

    /**
     * Retourne le texte formaté avec les 2 derniers chiffres de l'année d'expiration
     */
    fun getExpirationYearMessage(): Message {
        // An expirationDate starting with "2027" gives "27". Under 4 characters the resource is
        // formatted with an empty string.
        val year = if (expirationDate.length >= 4) expirationDate.substring(2, 4) else ""
        return StringResources.of(ResourceIds2.cards_card_expiration_year, year)
    }

}
