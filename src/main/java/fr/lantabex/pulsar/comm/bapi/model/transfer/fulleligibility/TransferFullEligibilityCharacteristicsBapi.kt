package fr.lantabex.pulsar.comm.bapi.model.transfer.fulleligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility.TransferMethodBapi

/**
 * TransferFullEligibility Characteristics
 */
data class TransferFullEligibilityCharacteristicsBapi @JsonCreator constructor(
    @get:JsonProperty("transfer") @param:JsonProperty("transfer") val transfer: CreateTransferFullEligibilityBapi? = null,
    @get:JsonProperty("transferMethod") @param:JsonProperty("transferMethod") val transferMethod: TransferMethodBapi? = null
)
