/*
 * Carries a control token and the list of enrolment cards; when built in Kotlin without them, both
 * stay null rather than becoming an empty string or list.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SecurPassStartEnrolmentInformationBapi @JsonCreator constructor(
    @JsonProperty("controlToken") @get:JsonProperty("controlToken") val controlToken: String? = null,
    @JsonProperty("cards") @get:JsonProperty("cards") val cards: List<SecurPassStartEnrolmentCardBapi>? = null
)
