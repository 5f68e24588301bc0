package fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Représentation de l'objet JSON "professionalRole" retourné par l'API de lecture du rôle professionnel
 */
data class ProfessionalRoleBapi
/**
 * Each of the three parts is optional and defaults to null. Callers must check a part before
 * reading its fields.
 */
@JsonCreator
constructor(@JsonProperty("identification") @get:JsonProperty("identification") val identification: ProfessionalRoleIdentificationBapi? = null,
            @JsonProperty("identity") @get:JsonProperty("identity") val identity: ProfessionalRoleIdentityBapi? = null,
            @JsonProperty("agent") @get:JsonProperty("agent") val agent: ProfessionalRoleAgentBapi? = null)
