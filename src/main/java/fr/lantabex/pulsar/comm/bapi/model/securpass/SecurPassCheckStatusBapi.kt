/*
 * Combines enrolment eligibility and enrolment information, each read from JSON under its named
 * key.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * enrolmentInformation is a var and can be replaced after construction, while enrolmentEligibility
 * stays fixed; both default to null.
 */
data class SecurPassCheckStatusBapi @JsonCreator constructor(
    @JsonProperty(value = "enrolmentEligibility") val enrolmentEligibility: EnrolmentEligibilityBapi? = null,
    @JsonProperty(value = "enrolmentInformation") var enrolmentInformation: EnrolmentInformationBapi? = null
)
