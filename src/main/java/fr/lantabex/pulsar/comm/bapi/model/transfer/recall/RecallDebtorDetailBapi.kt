/*
 * Holds the debtor side of a recall as a single HAL resource, mirroring the creditor detail but
 * adding a rib object beside the iban and bic strings.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.recall

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRibBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Each property is nullable and defaults to null, so absent keys bind as null; id reads
 * transferDebtorId and ownerLabel reads designationLabel.
 */
data class RecallDebtorDetailBapi @JsonCreator constructor(
    @param:JsonProperty("transferDebtorId") @get:JsonProperty("transferDebtorId") val id: IdBapi? = null,
    @param:JsonProperty("transferDebtorReference") @get:JsonProperty("transferDebtorReference") val reference: String? = null,
    @param:JsonProperty("label") @get:JsonProperty("label") val accountLabel: String? = null,
    @param:JsonProperty("designationLabel") @get:JsonProperty("designationLabel") val ownerLabel: String? = null,
    @param:JsonProperty("rib") @get:JsonProperty("rib") val rib: TransferRibBapi? = null,
    @param:JsonProperty("iban") @get:JsonProperty("iban") val iban: String? = null,
    @param:JsonProperty("bic") @get:JsonProperty("bic") val bic: String? = null
) : HalSingleResource()
