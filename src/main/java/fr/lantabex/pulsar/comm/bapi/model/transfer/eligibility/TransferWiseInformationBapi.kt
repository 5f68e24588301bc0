package fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data object for wise reference
 * @param additionalInformation additional information of the transfer.
 */
data class TransferWiseInformationBapi @JsonCreator constructor(
    @JsonProperty("additionalInformation") @get:JsonProperty("additionalInformation") val additionalInformation: String? = null
)
