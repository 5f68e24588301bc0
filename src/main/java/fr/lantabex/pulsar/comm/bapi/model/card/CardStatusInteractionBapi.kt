package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Card status interaction.
 *
 * @property cardStatusType Card status type.
 * @property digitalPinIndicator Digital pin indicator.
 * @property cardId Card id.
 */
data class CardStatusInteractionBapi @JsonCreator constructor(
        @JsonProperty("cardStatusType") @get:JsonProperty("cardStatusType") val cardStatusType: ShortTypologyBapi? = null,
        @JsonProperty("digitalPinIndicator") @get:JsonProperty("digitalPinIndicator") val digitalPinIndicator: Boolean? = null,
        @JsonProperty("cardId") @get:JsonProperty("cardId") val cardId: String? = null
) : HalResource()
