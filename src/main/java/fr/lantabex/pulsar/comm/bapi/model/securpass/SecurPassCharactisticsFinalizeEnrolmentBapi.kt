/*
 * Carries creation and activation dates as raw strings; they are not parsed as dates.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin defaults are empty strings, not null, so a check for a missing date must handle both
 * values.
 */
data class SecurPassCharactisticsFinalizeEnrolmentBapi @JsonCreator constructor(
    @JsonProperty(value = "creationDate") val creationDate: String? = "",
    @JsonProperty(value = "activationDate") val activationDate: String? = ""
)
