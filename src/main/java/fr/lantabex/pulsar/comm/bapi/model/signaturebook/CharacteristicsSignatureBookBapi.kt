/*
 * Wraps a CharacteristicsBapi under the characteristics JSON key, adding one nesting level, and
 * the field defaults to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.signaturebook

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CharacteristicsSignatureBookBapi @JsonCreator constructor(
    @param:JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: CharacteristicsBapi? = null
)
