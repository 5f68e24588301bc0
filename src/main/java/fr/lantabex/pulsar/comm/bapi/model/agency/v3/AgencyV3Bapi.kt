/*
 * Assembles one agency from identification, open days, contact data and address parts into a
 * single Jackson-bound value. The constructor annotations name each key for reading, and the
 * getter annotations reuse those keys for writing.
 */
package fr.lantabex.pulsar.comm.bapi.model.agency.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.agency.AgencyAddressInformationsBapi
import fr.lantabex.pulsar.comm.bapi.model.agency.AgencyOpenDaysItemBapi
import fr.lantabex.pulsar.comm.bapi.model.agency.v2.AgencyIdentificationV2Bapi

/**
 * Kotlin callers that omit arguments get an empty AgencyIdentificationV2Bapi for identification,
 * but null for the other three parts.
 */
data class AgencyV3Bapi @JsonCreator constructor(
    @JsonProperty("identification") @get:JsonProperty("identification") val identification: AgencyIdentificationV2Bapi? = AgencyIdentificationV2Bapi(),
    @JsonProperty("openDays") @get:JsonProperty("openDays") val openDays: List<AgencyOpenDaysItemBapi>? = null,
    @JsonProperty("communicationData") @get:JsonProperty("communicationData") val communicationData: AgencyCommunicationDataV3Bapi? = null,
    @JsonProperty("addressInformations") @get:JsonProperty("addressInformations") val addressInformations: AgencyAddressInformationsBapi? = null
)
