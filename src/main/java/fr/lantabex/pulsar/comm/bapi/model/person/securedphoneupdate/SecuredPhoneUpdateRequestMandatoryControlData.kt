/*
 * Carries the check values for a secured phone update: a birthdate and the current secured
 * PhoneBapi number.
 */
package fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.PhoneBapi

/**
 * Both default to null, and birthdate is plain text, so no date format is checked here.
 */
data class SecuredPhoneUpdateRequestMandatoryControlData @JsonCreator constructor(
    @JsonProperty("birthdate") @get:JsonProperty("birthdate") val birthdate: String? = null,
    @JsonProperty("currentSecuredPhoneNumber") @get:JsonProperty("currentSecuredPhoneNumber") val currentSecuredPhoneNumber: PhoneBapi? = null
)
