package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are optional and default to null. Per their docs, they apply only to cards and stay
 * null otherwise.
 */
data class SecurPassEnrolmentRequestInformationBapi @JsonCreator constructor(/** Only for Cards ([CardBapi]).<br/>
                                                     * Card technical identifier */
    @param:JsonProperty("cardId") @get:JsonProperty("cardId") val cardId: String? = null,

    /** Only for Cards ([CardBapi]).<br/>
     * Control token (PIV Token):<br/>
     * Parameter name: PivToken */
    @param:JsonProperty("controlToken") @get:JsonProperty("controlToken") val controlToken: String? = null
)
