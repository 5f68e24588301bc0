/*
 * Mutable token holder with a Long date; both fields default to null when absent.
 */
package fr.lantabex.pulsar.sdk.domain.model.login

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class RefreshTokenEntity @JsonCreator constructor(
    @JsonProperty("token") var token: String? = null,
    @JsonProperty("date") var date: Long? = null
)
