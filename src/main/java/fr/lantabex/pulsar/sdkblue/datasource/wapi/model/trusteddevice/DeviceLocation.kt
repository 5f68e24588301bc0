/*
 * Carries a latitude and longitude pair for JSON mapping by Jackson.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Coordinates are strings, not numbers; absent keys give null.
 */
data class DeviceLocation @JsonCreator constructor(
    @JsonProperty("latitude")
    @get:JsonProperty("latitude")
    val latitude: String? = null,
    @JsonProperty("longitude")
    @get:JsonProperty("longitude")
    val longitude: String? = null
)
