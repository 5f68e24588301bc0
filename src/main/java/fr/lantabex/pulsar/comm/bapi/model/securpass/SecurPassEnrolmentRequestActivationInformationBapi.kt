package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Mandatory fields are non-null with empty-string defaults, so an unset value shows up as ""
 * rather than null. Callers should check for blank values. Only securedPhoneInformation can be
 * null.
 */
data class SecurPassEnrolmentRequestActivationInformationBapi @JsonCreator constructor(/** **Presence : Optional**<br/>
                                                               * Obfuscated phone number to be used in order to receive the activation code by secure SMS or call. */
    @param:JsonProperty("securedPhoneInformation") @get:JsonProperty("securedPhoneInformation") val securedPhoneInformation: String? = null,

    /** **Presence : Mandatory**<br/>
     * Generated identifier of the SecurPass enrolment request */
    @param:JsonProperty("securPassId") @get:JsonProperty("securPassId") val securPassId: String = "",

    /** **Presence : Mandatory**<br/>
     * A Link from which activation code can be consulted by customer */
    @param:JsonProperty("activationLink") @get:JsonProperty("activationLink") val activationLink: String = "",

    /** **Presence : Mandatory**<br/>
     * The activation code provided by the authentication platform */
    @param:JsonProperty("activationCode") @get:JsonProperty("activationCode") val activationCode: String = ""
)
