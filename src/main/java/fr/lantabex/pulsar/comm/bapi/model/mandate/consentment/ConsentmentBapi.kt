/*
 * A consentment resource extending HalResource, whose "characteristics" key is decoded into a
 * ConsentmentIdentificationBapi holding the consentment id and signature folder id.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.consentment

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

class ConsentmentBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics")
    val characteristics: ConsentmentIdentificationBapi? = null
): HalResource()
