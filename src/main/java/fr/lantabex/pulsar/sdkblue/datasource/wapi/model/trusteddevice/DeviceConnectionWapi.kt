/*
 * Groups operating system, location and device objects with a transmitted creation date, a token
 * and an integer version into one JSON payload that Jackson both reads and writes.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so any subset of keys is accepted; the nested objects use their
 * own mappings.
 */
data class DeviceConnectionWapi @JsonCreator constructor(
    @JsonProperty("operatingSystem")
    @get:JsonProperty("operatingSystem")
    val operatingSystem: OperatingSystem? = null,
    @JsonProperty("location")
    @get:JsonProperty("location")
    val location: DeviceLocation? = null,
    @JsonProperty("device")
    @get:JsonProperty("device")
    val device: Device? = null,
    @JsonProperty("creationDateTransmitted")
    @get:JsonProperty("creationDateTransmitted")
    val creationDateTransmitted: String? = null,
    @JsonProperty("tokenSafetynet")
    @get:JsonProperty("tokenSafetynet")
    val tokenSafetynet: String? = null,
    @JsonProperty("jbVersion")
    @get:JsonProperty("jbVersion")
    val jbVersion: Int? = null
)
