/*
 * Wraps one transfer debtor's identifier as a single HAL resource that Jackson reads and writes.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The Kotlin property is debtorId, but in JSON it is read and written under the key
 * transferDebtorId.
 */
data class TransferDebtorIdentificationV2Bapi @JsonCreator constructor(
        @param:JsonProperty("transferDebtorId") @get:JsonProperty("transferDebtorId") val debtorId: IdBapi? = null
) : HalSingleResource()
