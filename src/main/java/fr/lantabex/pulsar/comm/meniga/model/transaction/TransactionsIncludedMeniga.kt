/*
 * Holds the "included" part of a transaction listing, which carries the merchants that the listed
 * transactions may refer to.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.model.merchant.MerchantMeniga
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Merchants may be null when the JSON has no list; callers must handle that.
 */
data class TransactionsIncludedMeniga @JsonCreator constructor(
    @JsonProperty("merchants")
    val merchants: List<MerchantMeniga>?
) : MenigaResource
