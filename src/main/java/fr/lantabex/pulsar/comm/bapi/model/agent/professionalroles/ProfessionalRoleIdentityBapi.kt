package fr.lantabex.pulsar.comm.bapi.model.agent.professionalroles

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.agent.CommunicationBapi

/**
 * Représentation de la partie "identity" de l'objet JSON "professionalRole" retourné par l'API de lecture du rôle professionnel
 */
@JsonIgnoreProperties
data class ProfessionalRoleIdentityBapi
/**
 * Dates stay raw strings, neither parsed nor format-checked, so any value the API sends is
 * accepted. Every field, including communication, may be null.
 */
@JsonCreator
constructor(@JsonProperty("label") @get:JsonProperty("label") val label: String? = null,
            @JsonProperty("creationDate") @get:JsonProperty("creationDate") val creationDate: String? = null,
            @JsonProperty("updateDate") @get:JsonProperty("updateDate") val updateDate: String? = null,
            @JsonProperty("communication") @get:JsonProperty("communication") val communication: CommunicationBapi? = null)
