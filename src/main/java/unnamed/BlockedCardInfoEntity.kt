/*
 * Holds what is known about a blocked card and its replacement: the reason and date of blocking,
 * whether and how a new card was ordered, and its delivery dates. Every field has a default, and
 * only formType can change after creation.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.card.CardFormType
import java.time.LocalDateTime

data class BlockedCardInfoEntity(
    val blockingReason: OppositionReason? = null,
    val blockedReference: String? = null,
    val newCardId: String? = null,
    val wasNewCardOrdered: Boolean? = null,
    val isAutomaticManufacture: Boolean? = null,
    val newCardHomeDelivery: Boolean? = null,
    val renewalIndicator: Boolean = false,
    var formType: CardFormType = CardFormType.PHYSICAL,
    val blockedDate: LocalDateTime? = null,
    val newCardOrderDate: LocalDateTime? = null,
    val plannedDeliveryDate: LocalDateTime? = null,
    val expeditionDate: LocalDateTime? = null
)
