package fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Représentation de la partie "identification" de l'objet JSON "professionalRole" retourné par l'API de lecture du rôle professionnel
 */
data class ProfessionalRoleIdentificationBapi
/**
 * Only the quoted key binds JSON input and output. Renaming the Kotlin property leaves the JSON
 * key unchanged.
 */
@JsonCreator
constructor(@JsonProperty("profesionnalRoleId") @get:JsonProperty("profesionnalRoleId") val professionalRoleId: IdBapi? = null)
