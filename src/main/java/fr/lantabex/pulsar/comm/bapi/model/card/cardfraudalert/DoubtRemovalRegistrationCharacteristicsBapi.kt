/*
 * Models the characteristics of a doubt removal registration for Jackson: a card fraud alert id, a
 * decision type, a card id and a Boolean indicator.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.cardfraudalert

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Param and getter annotations bind each property to the same JSON key in both directions, and any
 * key missing from the input leaves that property null.
 */
data class DoubtRemovalRegistrationCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("cardFraudAlertId") @get:JsonProperty("cardFraudAlertId") val cardFraudAlertId: IdBapi? = null,
    @param:JsonProperty("fraudAlertDecisionType") @get:JsonProperty("fraudAlertDecisionType") val fraudAlertDecisionType: ShortTypologyBapi? = null,
    @param:JsonProperty("cardId") @get:JsonProperty("cardId") val cardId: String? = null,
    @param:JsonProperty("doubtRemovalRegistrationIndicator") @get:JsonProperty("doubtRemovalRegistrationIndicator") val doubtRemovalRegistrationIndicator: Boolean? = null
) : HalSingleResource()
