/*
 * Assembles one agency's JSON record from five nullable sections. The two v2 sections from this
 * package, identification and open days, default to empty instances, while the other three default
 * to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.agency.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.agency.AgencyAddressInformationsBapi
import fr.lantabex.pulsar.comm.bapi.model.agency.AgencyCommunicationDataBapi
import fr.lantabex.pulsar.comm.bapi.model.agency.AgencyOtherInformationBapi

data class AgencyV2Bapi @JsonCreator constructor(
        @JsonProperty("identificationV2")
        @get:JsonProperty("identificationV2")
        val identification: AgencyIdentificationV2Bapi? = AgencyIdentificationV2Bapi(),
        @JsonProperty("openDays")
        @get:JsonProperty("openDays")
        val openDays: AgencyOpenDaysV2Bapi? = AgencyOpenDaysV2Bapi(),
        @JsonProperty("communicationData")
        @get:JsonProperty("communicationData")
        val communicationData: AgencyCommunicationDataBapi? = null,
        @JsonProperty("addressInformations")
        @get:JsonProperty("addressInformations")
        val addressInformations: AgencyAddressInformationsBapi? = null,
        @JsonProperty("otherInformation")
        @get:JsonProperty("otherInformation")
        val otherInformation: AgencyOtherInformationBapi? = null
)
