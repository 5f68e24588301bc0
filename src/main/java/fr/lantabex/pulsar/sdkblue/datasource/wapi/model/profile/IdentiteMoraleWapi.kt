/*
 * Single-field Jackson model carrying an optional raisonSociale string, null when that JSON key is
 * absent.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class IdentiteMoraleWapi @JsonCreator constructor(
    @JsonProperty("raisonSociale")
    @get:JsonProperty("raisonSociale")
    val raisonSociale: String? = null
)
