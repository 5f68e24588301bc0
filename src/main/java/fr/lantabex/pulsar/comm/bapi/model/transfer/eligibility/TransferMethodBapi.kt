package fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Gives all needed information for a transfer method.
 *
 * @param transferOperationModeType type of the transfer method.
 * @param iPInformation IP transfer information.
 * @param transferP2PInformation P2P transfer information.
 *
 */
data class TransferMethodBapi @JsonCreator constructor(
    @JsonProperty("id") @get:JsonProperty("id") val transferOperationModeType: ShortTypologyBapi? = null,
    @JsonProperty("iPInformation") @get:JsonProperty("iPInformation") val iPInformation: TransferIPInformationBapi? = null,
    @JsonProperty("transferP2PInformation") @get:JsonProperty("transferP2PInformation") val transferP2PInformation: TransferP2PInformationBapi? = null
)
