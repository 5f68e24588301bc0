package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * customerSessionID is the only parameter without a default, so every construction must supply it.
 * The JSON names are fixed by the annotations, so renaming a Kotlin property leaves the wire
 * format unchanged.
 */
data class SecurPassEnrolmentRequestCharacteristicsBapi @JsonCreator constructor(/** **Presence : Optional**<br/>
                                                         * Technical identifier */
    @param:JsonProperty("technicalId") @get:JsonProperty("technicalId") val technicalId: String? = null,

    /** **Presence : Optional**<br/>
     * Enrolment origins */
    @param:JsonProperty("enrolmentOrigin") @get:JsonProperty("enrolmentOrigin") val enrolmentOrigin: SecurPassEnrolmentOriginBapi? = null,

    /** **Presence : Optional**<br/>
     * Friendly name chosen by the customer to personalize this SecurPass */
    @param:JsonProperty("securPassFriendlyName") @get:JsonProperty("securPassFriendlyName") val securPassFriendlyName: String? = null,

    /** **Presence : Mandatory**<br/>
     * Identifier of the customer session given by the authentication platform
     * <br/> Information element present on both request and response */
    @param:JsonProperty("customerSessionID") @get:JsonProperty("customerSessionID") val customerSessionID: IdBapi
)
