/*
 * Pairs a characteristics block with an interaction response and is itself the payload the
 * prepare-update wrapper holds; either half may be absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.prepareupdate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class PhysicalPersonPrepareUpdateGlobalCharacteristicsBapi @JsonCreator constructor (
    @JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: PhysicalPersonPrepareUpdateCharacteristicsBapi? = null,
    @JsonProperty("response")
    @get:JsonProperty("response")
    val response: InteractionResponseBapi? = null
) : HalSingleResource()
