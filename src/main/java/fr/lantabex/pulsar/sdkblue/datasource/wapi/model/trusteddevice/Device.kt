/*
 * Holds a device's technical id and label, mapped to JSON by Jackson.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing JSON keys leave a field null.
 */
data class Device @JsonCreator constructor(
    @JsonProperty("technicalId")
    @get:JsonProperty("technicalId")
    val technicalId : String? = null,
    @JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = null
)
