/*
 * Reads one device entry from JSON, keeping only its friendlyName, which may be null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class Device @JsonCreator constructor(
    @JsonProperty("friendlyName") val friendlyName: String?
)
