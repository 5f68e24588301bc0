/*
 * Identity record with creation and activation dates kept as plain strings, a technical id and a
 * status. When built in Kotlin, status defaults to a new StatusBapi and the other fields to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SecurPassIdentityBapi @JsonCreator constructor(
    @JsonProperty("creationDate")
    val creationDate: String? = null,

    @JsonProperty("activationDate")
    val activationDate: String? = null,

    @JsonProperty("status")
    val status: StatusBapi? = StatusBapi(),

    @JsonProperty("technicalId")
    val technicalId: String? = null
)
