/*
 * Jackson-bound grouping of a context's identification, identity and characteristics; all three
 * are nullable, so JSON missing any key still deserializes.
 */
package fr.lantabex.pulsar.comm.bapi.model.context

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ContextIdentifierBapi @JsonCreator constructor(
        @JsonProperty("identification") val identification: ContextIdentificationBapi? = null,
        @JsonProperty("identity") val identity: ContextIdentityBapi? = null,
        @JsonProperty("contextCharacteristics") val contextCharacteristics: ContextCharacteristicsBapi? = null
)
