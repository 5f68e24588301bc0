/*
 * Groups the enrolment characteristics with the start information that holds the control token and
 * cards; both default to null when built in Kotlin without them.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SecurPassStartEnrolmentBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: SecurPassEnrolmentCharacteristicsBapi? = null,
    @JsonProperty("information") @get:JsonProperty("information") val information: SecurPassStartEnrolmentInformationBapi? = null
)
