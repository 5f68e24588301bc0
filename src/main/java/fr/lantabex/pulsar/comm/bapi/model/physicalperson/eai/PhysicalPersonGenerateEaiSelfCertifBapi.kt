/*
 * Pairs the characteristics block with an interaction response, forming the middle level between
 * the top-level wrapper and the characteristics.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.eai

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Each part defaults to null and can be absent on its own, so readers must check characteristics
 * and response separately.
 */
data class PhysicalPersonGenerateEaiSelfCertifBapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    val characteristics: PhysicalPersonEaiCharacteristicsBapi? = null,
    @JsonProperty("response")
    val response: InteractionResponseBapi? = null
) : HalSingleResource()
