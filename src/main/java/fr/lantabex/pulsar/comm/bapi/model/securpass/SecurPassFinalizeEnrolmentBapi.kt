/*
 * Jackson model that wraps one nullable characteristics object for finalizing an enrolment. It has
 * no default, so Kotlin callers must pass it.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SecurPassFinalizeEnrolmentBapi @JsonCreator constructor(
        @JsonProperty("characteristics")
        val characteristics: SecurPassCharactisticsFinalizeEnrolmentBapi?
)
