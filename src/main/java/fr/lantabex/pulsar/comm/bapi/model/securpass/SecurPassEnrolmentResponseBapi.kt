/*
 * Jackson model for an enrolment response that groups request information, activation information
 * and a response block, each nullable. Only response has no Kotlin default, so code that builds it
 * must pass that value, even if null.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SecurPassEnrolmentResponseBapi @JsonCreator constructor(
    @JsonProperty("information")
    val information: SecurPassEnrolmentRequestInformationBapi? = null,

    @JsonProperty("activationInformation")
    val activationInformation: SecurPassEnrolmentRequestActivationInformationBapi? = null,

    @JsonProperty("response")
    val response: SecurPassResponseBapi?
)
