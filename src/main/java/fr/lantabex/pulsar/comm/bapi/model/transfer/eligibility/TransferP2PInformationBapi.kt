package fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *   Data object for P2P identification
 *
 * @param creditorP2PAdhesionIndicator Flag indicating if the creditor adheres to P2P.
 * @param additionalInformation additional information of the transfer.
 */
data class TransferP2PInformationBapi @JsonCreator constructor(
    @JsonProperty("creditorP2PAdhesionIndicator") @get:JsonProperty("creditorP2PAdhesionIndicator") val creditorP2PAdhesionIndicator: Boolean? = false,
    @JsonProperty("additionalInformation") @get:JsonProperty("additionalInformation") val additionalInformation: String? = null
)
