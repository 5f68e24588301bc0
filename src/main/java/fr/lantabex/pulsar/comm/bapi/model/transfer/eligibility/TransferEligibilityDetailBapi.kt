/*
 * Jackson-mapped HAL resource describing one transfer type's eligibility details: its fee, its
 * execution delay and free-text additional information.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The fee and the delay are plain strings here, so no amount structure is parsed. Data-class
 * equality covers only these four constructor fields.
 */
data class TransferEligibilityDetailBapi @JsonCreator constructor(
    @JsonProperty("transferType") @get:JsonProperty("transferType")          val transferType: ShortTypologyBapi? = null,
    @JsonProperty("transferFeeAmount") @get:JsonProperty("transferFeeAmount")     val transferFeeAmount: String? = null,
    @JsonProperty("transferExecutionDelay") @get:JsonProperty("transferExecutionDelay") val transferExecutionDelay: String? = null,
    @JsonProperty("additionalInformation") @get:JsonProperty("additionalInformation") val additionalInformation: String? = null
) : HalSingleResource()
