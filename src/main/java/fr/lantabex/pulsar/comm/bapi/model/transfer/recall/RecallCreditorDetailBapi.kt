/*
 * Holds the creditor side of a recall as a single HAL resource: Jackson builds it through the
 * annotated constructor and writes it back with the same JSON keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.recall

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Kotlin names differ from JSON keys: id maps to transferCreditorId, accountLabel to label,
 * ownerLabel to designationLabel.
 */
data class RecallCreditorDetailBapi @JsonCreator constructor(
    @param:JsonProperty("transferCreditorId") @get:JsonProperty("transferCreditorId") val id: IdBapi? = null,
    @param:JsonProperty("transferCreditorReference") @get:JsonProperty("transferCreditorReference") val reference: String? = null,
    @param:JsonProperty("label") @get:JsonProperty("label") val accountLabel: String? = null,
    @param:JsonProperty("designationLabel") @get:JsonProperty("designationLabel") val ownerLabel: String? = null,
    @param:JsonProperty("iban") @get:JsonProperty("iban") val iban: String? = null,
    @param:JsonProperty("bic") @get:JsonProperty("bic") val bic: String? = null
) : HalSingleResource()
