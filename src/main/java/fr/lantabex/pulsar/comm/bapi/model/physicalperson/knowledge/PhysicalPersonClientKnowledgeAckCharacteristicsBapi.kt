/*
 * Holds the acknowledged person's id and knowledge characteristics, which Jackson fills through
 * the annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.knowledge

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Both fields default to null, so a payload missing either key still deserializes; the data-class
 * equals and copy cover only these two properties.
 */
data class PhysicalPersonClientKnowledgeAckCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("physicalPersonId") val physicalPersonId: IdBapi? = null,
    @JsonProperty("physicalPersonCharacteristics") val physicalPersonCharacteristics: PhysicalPersonKnowledgeCharacteristicsBapi? = null
) : HalSingleResource()
