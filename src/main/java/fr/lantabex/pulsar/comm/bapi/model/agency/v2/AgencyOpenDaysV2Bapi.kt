/*
 * Wraps an agency's list of open-day entries for JSON under the openDaysItem key.
 */
package fr.lantabex.pulsar.comm.bapi.model.agency.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.agency.AgencyOpenDaysItemBapi

data class AgencyOpenDaysV2Bapi @JsonCreator constructor(
        @JsonProperty("openDaysItem")
        @get:JsonProperty("openDaysItem")
    val openDaysItem: List<AgencyOpenDaysItemBapi>? = null
)
