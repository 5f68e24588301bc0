/*
 * Models the professional-role read API response as a HAL single resource that carries one
 * ProfessionalRoleBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Réponse de l'API de lecture du rôle professionnel
 */
data class ReadProfessionalRolesResponseBapi
/**
 * Jackson builds the response through this constructor; the role parameter is non-null with no
 * default, so a missing or null key makes deserialization fail.
 */
@JsonCreator
constructor(@JsonProperty("profesionnalRole") @get:JsonProperty("profesionnalRole") val professionalRole: ProfessionalRoleBapi) : HalSingleResource() {
}
