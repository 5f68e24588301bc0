package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Card status.
 *
 * @property status Card status type.
 * @property blockedReasonType Blocked reason type.
 * @property blockedDate Blocked date.
 * @property blockedReference Blocked reference.
 * @property blockedOrderIndicator Blocked order indicator.
 * @property automaticRemanufacturingIndicator Automatic remanufacturing indicator.
 * @property newCardId New card identifier.
 * @property remanufacturingOrderDate Remanufacturing order date.
 * @property plannedDeliveryDate Planned delivery date.
 * @property expeditionDate Expedition date.
 * @property renewalIndicator Renewal indicator.
 * @property cardFormType Card form type.
 */
class CardStatusBapi @JsonCreator constructor(
        @JsonProperty("cardStatusType") @get:JsonProperty("cardStatusType") val status: ShortTypologyBapi? = null,
        @JsonProperty("blockedReasonType") @get:JsonProperty("blockedReasonType") val blockedReasonType: ShortTypologyBapi? = null,
        @JsonProperty("blockedDate") @get:JsonProperty("blockedDate") val blockedDate: String? = null,
        @JsonProperty("blockedReference") @get:JsonProperty("blockedReference") val blockedReference: String? = null,
        @JsonProperty("blockedOrderIndicator") @get:JsonProperty("blockedOrderIndicator") val blockedOrderIndicator: Boolean? = null,
        @JsonProperty("automaticRemanufacturingIndicator") @get:JsonProperty("automaticRemanufacturingIndicator") val automaticRemanufacturingIndicator: Boolean? = null,
        @JsonProperty("newCardId") @get:JsonProperty("newCardId") val newCardId: String? = null,
        @JsonProperty("remanufacturingOrderDate") @get:JsonProperty("remanufacturingOrderDate") val remanufacturingOrderDate: String? = null,
        @JsonProperty("plannedDeliveryDate") @get:JsonProperty("plannedDeliveryDate") val plannedDeliveryDate: String? = null,
        @JsonProperty("expeditionDate") @get:JsonProperty("expeditionDate") val expeditionDate: String? = null,
        @JsonProperty("renewalIndicator") @get:JsonProperty("renewalIndicator") val renewalIndicator: Boolean? = null,
        @JsonProperty("cardFormType") @get:JsonProperty("cardFormType") val cardFormType: ShortTypologyBapi? = null
) : HalSingleResource()
