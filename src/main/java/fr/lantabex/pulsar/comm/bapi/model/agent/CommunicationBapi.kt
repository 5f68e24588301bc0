/*
 * Contact details for an agent; phone number and email are nullable strings that default to empty.
 */
package fr.lantabex.pulsar.comm.bapi.model.agent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CommunicationBapi @JsonCreator constructor(@JsonProperty("phoneNumber") val phoneNumber: String? = "",
                                                      @JsonProperty("email") val email: String? = "")
