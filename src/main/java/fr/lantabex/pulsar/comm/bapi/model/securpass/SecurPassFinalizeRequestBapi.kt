/*
 * Request body for finalizing, with optional characteristics that are null when the object is
 * built in Kotlin without arguments.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SecurPassFinalizeRequestBapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    val characteristics: SecurPassFinalizeRequestCharacteristicsBapi? = null
)
