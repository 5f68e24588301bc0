/*
 * Pairs a mandate's identification with its characteristics. The Kotlin property identity is bound
 * to the JSON key "characteristics", so code and payload use different names.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class MandateItemBapi @JsonCreator constructor(
    @JsonProperty("identification") @get:JsonProperty("identification")
    val identification: MandateIdentificationBapi? = null,
    @JsonProperty("characteristics") @get:JsonProperty("characteristics")
    val identity: MandateCharacteristicsBapi? = null
)
