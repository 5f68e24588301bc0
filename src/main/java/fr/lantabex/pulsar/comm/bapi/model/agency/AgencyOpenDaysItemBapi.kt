package fr.lantabex.pulsar.comm.bapi.model.agency

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Opening details of an agency for one day.
 */
data class AgencyOpenDaysItemBapi @JsonCreator constructor(

    @param:JsonProperty("dayType")
    @get:JsonProperty("dayType")
    val dayType: ShortTypologyBapi? = null,

    @param:JsonProperty("dayOpeningCode")
    @get:JsonProperty("dayOpeningCode")
    val dayOpeningCode: ShortTypologyBapi? = null,

    @param:JsonProperty("openingTime")
    @get:JsonProperty("openingTime")
    val openingTime: String? = null,

    @param:JsonProperty("closingTime")
    @get:JsonProperty("closingTime")
    val closingTime: String? = null,

    @param:JsonProperty("appointmentOnlyIndicator")
    @get:JsonProperty("appointmentOnlyIndicator")
    val appointmentOnlyIndicator: Boolean? = null,

    @param:JsonProperty("openIndicator")
    @get:JsonProperty("openIndicator")
    val openIndicator: Boolean? = null
)
