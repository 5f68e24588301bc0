/*
 * Describes an enrolment by company name, email address and a ShortTypologyBapi type, each bound
 * to its JSON key.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * companyName is mutable and defaults to null, while emailAddress defaults to an empty string, so
 * the two need different emptiness checks.
 */
data class SecurPassEnrolmentCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty(value = "companyName") var companyName: String? = null,
    @JsonProperty(value = "emailAddress") val emailAddress: String? = "",
    @JsonProperty(value = "enroledType") val enroledType: ShortTypologyBapi? = null
)
