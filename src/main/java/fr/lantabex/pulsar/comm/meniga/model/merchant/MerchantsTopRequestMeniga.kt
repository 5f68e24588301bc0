/*
 * Jackson binds the JSON keys transactionFilter and options onto this request's constructor.
 */
package fr.lantabex.pulsar.comm.meniga.model.merchant

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys leave either field null.
 */
data class MerchantsTopRequestMeniga @JsonCreator constructor(
    @JsonProperty("transactionFilter") val transactionFilter: MerchantsTopFilterMeniga? = null,
    @JsonProperty("options") val options: MerchantsTopOptionsRequestMeniga? = null
)
