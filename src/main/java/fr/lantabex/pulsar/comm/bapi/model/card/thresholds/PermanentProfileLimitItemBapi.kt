package fr.lantabex.pulsar.comm.bapi.model.card.thresholds

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This object represent the permanent profile item for update eligibility information
 *
 */
data class PermanentProfileLimitItemBapi @JsonCreator constructor(
    /**
     * @return permanent profile item code
     */
    @get:JsonProperty("permanentCode") @param:JsonProperty("permanentCode") val permanentCode: String? = null,
    /**
     * @return list of permanent limits
     */
    @get:JsonProperty("limits") @param:JsonProperty("limits") val limits: List<LimitBapi>? = null
)
