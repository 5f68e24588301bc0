/*
 * Jackson model for an agent's personal and agency details, plus optional contact data in
 * CommunicationBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.agent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Kotlin callers that leave out a string argument get an empty string, but agencyId and
 * communication default to null. Every property is nullable, so readers must handle both null and
 * empty values. creationDate and updateDate stay raw strings and are never parsed into dates here.
 */
data class AgentIdentityBapi @JsonCreator constructor(@JsonProperty("civility") val civility: String? = "",
                                                      @JsonProperty("useName") val useName: String? = "",
                                                      @JsonProperty("firstName") val firstName: String? = "",
                                                      @JsonProperty("familyName") val familyName: String? = "",
                                                      @JsonProperty("agencyId") val agencyId: IdBapi? = null,
                                                      @JsonProperty("label") val label: String? = "",
                                                      @JsonProperty("communication") val communication: CommunicationBapi? = null,
                                                      @JsonProperty("creationDate") val creationDate: String? = "",
                                                      @JsonProperty("updateDate") val updateDate: String? = "",
                                                      @JsonProperty("labelAgency") val labelAgency: String? = "")
