/*
 * Characteristics of a finalize request: an optional friendly name under securPassFriendlyName,
 * null by default.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SecurPassFinalizeRequestCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("securPassFriendlyName")
    val securPassFriendlyName: String? = null
)
