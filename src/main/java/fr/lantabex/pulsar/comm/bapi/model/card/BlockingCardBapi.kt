/*
 * Jackson payload for blocking a card: a reason, a digital PIN flag and a card id, each nullable
 * with a null default.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class BlockingCardBapi @JsonCreator constructor(
        @JsonProperty("blockedReasonType") @get:JsonProperty("blockedReasonType") val blockingReason: ShortTypologyBapi? = null,
        @JsonProperty("digitalPinIndicator") @get:JsonProperty("digitalPinIndicator") val digitalPinIndicator: Boolean? = null,
        @JsonProperty("cardId") @get:JsonProperty("cardId") val cardId: String? = null
)
