/*
 * Wraps the start-enrolment payload under the JSON key securPassStartEnrolment, as a subclass of
 * HalSingleResource; the constructor sets only that payload.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class SecurPassStartEnrolmentInteractionBapi @JsonCreator constructor(
    @JsonProperty("securPassStartEnrolment") @get:JsonProperty("securPassStartEnrolment") val securPassStartEnrolment: SecurPassStartEnrolmentBapi? = null
) : HalSingleResource()
