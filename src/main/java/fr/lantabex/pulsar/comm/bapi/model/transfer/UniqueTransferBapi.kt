/*
 * Holds only a requestedExecutionDate, kept as a raw string with no date parsing, and null when
 * its JSON key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class UniqueTransferBapi @JsonCreator constructor(
    @param:JsonProperty("requestedExecutionDate")
    @get:JsonProperty("requestedExecutionDate")
    val requestedExecutionDate: String? = null,
)
