/*
 * Wraps an enrolment response as a HAL single resource, read and written under the JSON key
 * "securPassEnrolmentRequest".
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Kotlin callers must pass the response explicitly, since it has no default, but null is allowed.
 */
data class SecurPassEnrolmentRequestInteractionBapi @JsonCreator constructor(
    @param:JsonProperty("securPassEnrolmentRequest") @get:JsonProperty("securPassEnrolmentRequest") val securPassEnrolmentRequest: SecurPassEnrolmentResponseBapi?
) : HalSingleResource()
