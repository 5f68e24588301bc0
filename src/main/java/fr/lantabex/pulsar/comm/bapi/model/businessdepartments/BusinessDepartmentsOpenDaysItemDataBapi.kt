/*
 * Describes one open day for Jackson: day type and opening code as short typologies, and opening
 * and closing times as plain strings whose format is not checked here. Every field defaults to
 * null, so missing keys still deserialize.
 */
package fr.lantabex.pulsar.comm.bapi.model.businessdepartments

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class BusinessDepartmentsOpenDaysItemDataBapi @JsonCreator constructor(
        @JsonProperty("dayType") @get:JsonProperty("dayType") val dayType: ShortTypologyBapi? = null,
        @JsonProperty("dayOpeningCode") @get:JsonProperty("dayOpeningCode") val dayOpeningCode: ShortTypologyBapi? = null,
        @JsonProperty("openingTime") @get:JsonProperty("openingTime") val openingTime: String? = null,
        @JsonProperty("closingTime") @get:JsonProperty("closingTime") val closingTime: String? = null
)
