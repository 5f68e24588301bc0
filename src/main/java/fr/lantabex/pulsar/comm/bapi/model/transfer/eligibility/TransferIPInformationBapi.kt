/*
 * Jackson-mapped holder for a transfer's fee amount, execution delay and additional information.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * Unlike TransferEligibilityDetailBapi, the fee is a structured AmountBapi rather than a string.
 * Any absent key stays null.
 */
data class TransferIPInformationBapi @JsonCreator constructor(
    @JsonProperty("feeAmount") @get:JsonProperty("feeAmount")           val feeAmount: AmountBapi? = null,
    @JsonProperty("transferExecutionDelay") @get:JsonProperty("transferExecutionDelay") val transferExecutionDelay: String? = null,
    @JsonProperty("additionalInformation") @get:JsonProperty("additionalInformation")  val additionalInformation: String? = null
)
