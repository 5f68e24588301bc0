/*
 * Pairs an organisation relationship's identification and identity parts in one HAL resource bound
 * by Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Neither parameter has a default, so Kotlin callers must pass both, even as null.
 */
data class OrganisationRelationshipBapi @JsonCreator constructor(
        @JsonProperty("identification")
        @get:JsonProperty("identification")
        val identification: OrganisationRelationshipIdentificationBapi?,
        @JsonProperty("identity")
        @get:JsonProperty("identity")
        val identity: OrganisationRelationshipIdentityBapi?
) : HalResource()
