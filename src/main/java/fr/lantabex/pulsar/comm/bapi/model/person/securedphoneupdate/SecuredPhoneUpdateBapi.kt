/*
 * Pairs the characteristics of a secured phone number update with an InteractionResponseBapi in
 * one HalSingleResource, mapped under the keys characteristics and response.
 */
package fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Both parts default to null, so an instance may carry characteristics, a response, both or
 * neither.
 */
data class SecuredPhoneUpdateBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: SecuredPhoneUpdateRequestCharacteristics? = null,
    @JsonProperty("response") @get:JsonProperty("response") val response: InteractionResponseBapi? = null
) : HalSingleResource()
