/*
 * Models a status resource as a HalSingleResource subclass with one optional check-status field
 * under its same-named JSON key.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The status defaults to null when built in code.
 */
data class SecurPassStatusBapi @JsonCreator constructor(
    @param:JsonProperty("securPassCheckStatus") @get:JsonProperty("securPassCheckStatus") val securPassCheckStatus: SecurPassCheckStatusBapi? = null
) : HalSingleResource()
