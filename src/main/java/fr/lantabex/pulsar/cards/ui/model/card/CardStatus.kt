package fr.lantabex.pulsar.cards.ui.model.card

import androidx.annotation.ColorRes
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode
import unnamed.Message
import unnamed.StringResources

data class CardStatus(
    /**
     * Boolean used to check if a banner is displayed.
     */
    val displayBanner: Boolean = false,

    /**
     * The status code, ACTIVE by default.
     */
    val statusCode: CardStatusCode = CardStatusCode.ACTIVE,

    /**
     * A status label to display.
     */
    val statusLabel: Message = StringResources.emptyMessage(),

    @ColorRes
    /**
     * Text color.
     */
    val textColor: Int = 16842806,

    /**
     * Alpha of the card.
     */
    val alphaCard: Float = 1f
)
