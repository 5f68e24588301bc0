package fr.lantabex.pulsar.cards.ui.model.card

import java.time.LocalDateTime

/**
 * Contains the
 * - date on which the user placed the card order.
 * -[expeditionDate] date on which the bank sent the new card.
 * - [deliveryDate] date on which the client has presumed to receive the card.
 */
data class ShippingInfo(
    val newCardOrderDate: LocalDateTime? = null,
    val deliveryDate: String? = null,
    val expeditionDate: String? = null
)
