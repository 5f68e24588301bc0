/*
 * Wraps a transfer creditor's id for JSON exchange, under the key "transferCreditorId", as a HAL
 * single resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Extending HalSingleResource lets this type be used wherever that base class is expected;
 * creditorId is its only own field.
 */
data class TransferCreditorIdentificationV2Bapi @JsonCreator constructor(
    @JsonProperty("transferCreditorId") @get:JsonProperty("transferCreditorId") val creditorId: IdBapi? = null
) : HalSingleResource()
