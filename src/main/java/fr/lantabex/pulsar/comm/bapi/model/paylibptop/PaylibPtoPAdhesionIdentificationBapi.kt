/*
 * Identification part of an adhesion resource, carrying only a nullable adhesion id read from
 * JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.paylibptop

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class PaylibPtoPAdhesionIdentificationBapi(
        @JsonProperty("adhesionId")
        val adhesionId: IdBapi? = null
)
