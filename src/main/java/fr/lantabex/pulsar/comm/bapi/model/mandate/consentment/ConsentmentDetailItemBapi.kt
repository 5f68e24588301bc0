/*
 * Joins a consentment's identification and characteristics read from one JSON object. Either part
 * is null when its key is absent or null.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.consentment

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ConsentmentDetailItemBapi @JsonCreator constructor(
    @JsonProperty("identification") @get:JsonProperty("identification")
    val identification: ConsentmentIdentificationBapi? = null,
    @JsonProperty("characteristics") @get:JsonProperty("characteristics")
    val characteristics: ConsentmentCharacteristicsBapi? = null
)
