/*
 * Repeats the four fields of LimitProfileBapi and adds a validity string and a list of LimitBapi
 * entries under the key limitItem, so each profile item carries its own limits.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.thresholds

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If limitItem is absent it stays null, which differs from an empty list; data-class equality
 * compares the list element by element.
 */
data class LimitProfileItemBapi @JsonCreator constructor(
    @param:JsonProperty("permanentCode") @get:JsonProperty("permanentCode") val permanentCode: String? = null,
    @param:JsonProperty("distributorTemporaryCode") @get:JsonProperty("distributorTemporaryCode") val distributorTemporaryCode: String? = null,
    @param:JsonProperty("startDate") @get:JsonProperty("startDate") val startDate: String? = null,
    @param:JsonProperty("endDate") @get:JsonProperty("endDate") val endDate: String? = null,
    @param:JsonProperty("tempLimitProfileValidity") @get:JsonProperty("tempLimitProfileValidity") val tempLimitProfileValidity: String? = null,
    @param:JsonProperty("limitItem") @get:JsonProperty("limitItem") val limitItem: List<LimitBapi>? = null
)
