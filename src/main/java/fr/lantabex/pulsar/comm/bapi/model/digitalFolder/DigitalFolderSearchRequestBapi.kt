/*
 * Combines a digital folder search's identification part and identity part, each nullable, so a
 * request may carry either, both or neither.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class DigitalFolderSearchRequestBapi @JsonCreator constructor(
    @get:JsonProperty("identification")
    @param:JsonProperty("identification")
    val identification: DigitalFolderSearchIdentificationBapi? = null,

    @get:JsonProperty("identity")
    @param:JsonProperty("identity")
    val identity: DigitalFolderSearchIdentityBapi? = null
)
