/*
 * Maps an agency's id and label to and from JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.agency.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Omitted arguments default to a fresh IdBapi and an empty label, but both properties still accept
 * null.
 */
data class AgencyIdentificationV2Bapi @JsonCreator constructor(
        @JsonProperty("agencyId")
        @get:JsonProperty("agencyId")
        val agencyId: IdBapi? = IdBapi(),
        @JsonProperty("label")
        @get:JsonProperty("label")
        val label: String? = ""
)
