/*
 * Carries one assignee of a digital folder: an additional reference, a label, a ShortTypologyBapi
 * type and an IdBapi identifier.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Each field is nullable and defaults to null, so callers must handle any of the four being
 * missing.
 */
data class DigitalFolderAssigneeBapi @JsonCreator constructor(
    @JsonProperty("assigneeAdditionalReference")
    val assigneeAdditionalReference: String? = null,
    @JsonProperty("assigneeLabel")
    val assigneeLabel: String? = null,
    @JsonProperty("assigneeType")
    val assigneeType: ShortTypologyBapi? = null,
    @JsonProperty("assigneeId")
    val assigneeId: IdBapi? = null
)
