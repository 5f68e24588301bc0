package fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Représentation de la partie "agent" de l'objet JSON "professionalRole" retourné par l'API de lecture du rôle professionnel
 */
data class ProfessionalRoleAgentBapi
/**
 * Name fields default to empty strings but remain nullable, and agentId defaults to null, so
 * callers must handle null, empty and missing values alike.
 */
@JsonCreator
constructor(@JsonProperty("agentId") @get:JsonProperty("agentId") val agentId: IdBapi? = null,
            @JsonProperty("civility") @get:JsonProperty("civility") val civility: String? = "",
            @JsonProperty("useName") @get:JsonProperty("useName") val useName: String? = "",
            @JsonProperty("firstName") @get:JsonProperty("firstName") val firstName: String? = "",
            @JsonProperty("familyName") @get:JsonProperty("familyName") val familyName: String? = "")
