/*
 * Holds a finalize-enrolment payload under the JSON key securPassFinalizeEnrolment. It extends
 * HalSingleResource, so it also gets that base class's members.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class SecurPassFinalizeEnrolmentInteractionBapi @JsonCreator constructor(
        @JsonProperty("securPassFinalizeEnrolment")
        val securPassFinalizeEnrolment: SecurPassFinalizeEnrolmentBapi?
) : HalSingleResource()
