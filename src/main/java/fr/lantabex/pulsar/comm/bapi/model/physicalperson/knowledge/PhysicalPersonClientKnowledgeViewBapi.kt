/*
 * Carries a person's identification and knowledge characteristics; it reuses the acknowledgement
 * side's characteristics type but identifies the person with PhysicalPersonIdBapi instead of
 * IdBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.knowledge

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.physicalperson.PhysicalPersonIdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Both fields are nullable with null defaults, so partial payloads still bind.
 */
data class PhysicalPersonClientKnowledgeViewBapi @JsonCreator constructor(
    @JsonProperty("identification") val identification: PhysicalPersonIdBapi? = null,
    @JsonProperty("physicalPersonCharacteristics") val physicalPersonCharacteristics: PhysicalPersonKnowledgeCharacteristicsBapi? = null
) : HalSingleResource()
