/*
 * Carries only the identifier of a relationship between persons, mapped from the JSON field
 * interPersonRelationShipId.
 */
package fr.lantabex.pulsar.comm.bapi.model.person.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * It is not a data class, so equals and toString are inherited rather than generated.
 */
class InterPersonRelationShipIdentificationBapi @JsonCreator constructor(
    @JsonProperty("interPersonRelationShipId")
    val interPersonRelationShipId: IdBapi? = null
) : HalSingleResource()
