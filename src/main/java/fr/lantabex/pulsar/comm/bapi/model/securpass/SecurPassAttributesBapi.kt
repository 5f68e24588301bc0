/*
 * Holds two request counters and an unlock date, each bound to its JSON key through the annotated
 * constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Built in Kotlin without arguments, it has errorRequestNumber 0, maxRequestNumber 5 and a null
 * unlockDate.
 */
data class SecurPassAttributesBapi @JsonCreator constructor(
    @JsonProperty(value = "errorRequestNumber") val errorRequestNumber: Int = 0,
    @JsonProperty(value = "maxRequestNumber") val maxRequestNumber: Int = 5,
    @JsonProperty(value = "unlockDate") val unlockDate: String? = null
)
