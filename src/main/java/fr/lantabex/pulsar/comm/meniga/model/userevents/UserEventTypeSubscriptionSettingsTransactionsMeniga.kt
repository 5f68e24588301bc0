/*
 * Models a transaction setting made of a name, an integer threshold, an income flag and
 * transaction type strings.
 */
package fr.lantabex.pulsar.comm.meniga.model.userevents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Each field defaults to null, so partial JSON still builds an instance.
 */
data class UserEventTypeSubscriptionSettingsTransactionsMeniga @JsonCreator constructor(

        @JsonProperty("name")
        val name: String? = null,

        @JsonProperty("threshold")
        val threshold: Int? = null,

        @JsonProperty("income")
        val income: Boolean? = null,

        @JsonProperty("transactionTypes")
        val transactionTypes: List<String>? = null

): MenigaResource
