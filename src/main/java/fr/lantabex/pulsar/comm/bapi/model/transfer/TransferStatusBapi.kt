/*
 * Carries a transfer status as a JSON code and label pair; either key may be missing and then
 * stays null.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TransferStatusBapi @JsonCreator constructor(
    @param:JsonProperty("code")
    @get:JsonProperty("code")
    val code: String? = null,
    @param:JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = null
)
