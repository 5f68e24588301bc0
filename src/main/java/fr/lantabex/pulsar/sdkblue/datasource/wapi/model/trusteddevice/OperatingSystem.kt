/*
 * Describes an operating system by label and version for Jackson.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Built in Kotlin without arguments, label is "Android" and version is null.
 */
data class OperatingSystem @JsonCreator constructor(
    @JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = "Android",
    @JsonProperty("version")
    @get:JsonProperty("version")
    val version: String? = null
)
