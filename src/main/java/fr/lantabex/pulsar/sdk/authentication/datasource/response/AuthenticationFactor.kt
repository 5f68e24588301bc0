/*
 * Jackson-bound description of one authentication factor from the server, with contact targets,
 * size limits, devices, challenge and timing, usable as an AuthFactor.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdk.authentication.datasource.request.AuthFactor

/**
 * minSize and maxSize stay text, so numeric checks must parse them; the two timing keys fill
 * properties suffixed InMs and InS, defaulting to 2000 (2 seconds) and 1800 (30 minutes).
 */
class AuthenticationFactor @JsonCreator constructor(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("type")  val type: String? = null,
    @JsonProperty("minSize") val minSize: String? = null,
    @JsonProperty("maxSize") val maxSize: String? = null,
    @JsonProperty("phoneNumber") val phoneNumber: String? = null,
    @JsonProperty("emailAddress") val emailAddress: String? = null,
    @JsonProperty("scope") val scope: String? = null,
    @JsonProperty("virtualKeyboard") val virtualKeyboard: VirtualKeyboard? = null,
    @JsonProperty("cloudCardRequestId") val cloudCardRequestId: String? = null,
    @JsonProperty("asynchronousWaitingTime") val asynchronousWaitingTimeInMs: Long = 2000,
    @JsonProperty("requestTimeToLive") val requestTimeToLiveInS: Long = 1800,
    @JsonProperty("devices") val devices: List<Device>? = null,
    @JsonProperty("mode") val mode: String? = null,
    @JsonProperty("challenge") val challenge: String? = null
): AuthFactor
