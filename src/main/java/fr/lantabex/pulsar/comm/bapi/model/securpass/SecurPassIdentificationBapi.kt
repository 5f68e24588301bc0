/*
 * Holds one optional identifier that is read from or written to the JSON key securPassId.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SecurPassIdentificationBapi @JsonCreator constructor(
    @JsonProperty("securPassId")
    val securPassId: String? = null
)
