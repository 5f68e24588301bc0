/*
 * Wraps one optional legal entity identifier, read and written under the same JSON key.
 */
package fr.lantabex.pulsar.comm.bapi.model.legalEntity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * If legalEntityId is missing, it deserializes as null.
 */
data class LegalEntityIdentificationBapi @JsonCreator constructor(
    @get:JsonProperty("legalEntityId")
    @param:JsonProperty("legalEntityId")
    val legalEntityId: IdBapi? = null
)
