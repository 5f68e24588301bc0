/*
 * Holds one nonce from JSON.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * As a HalSingleResource, it fits where that type is expected; nonce is null when absent.
 */
data class DeviceNoncesWapi @JsonCreator constructor(
    @JsonProperty("nonce")
    @get:JsonProperty("nonce")
    val nonce: String? = null
) : HalSingleResource()
