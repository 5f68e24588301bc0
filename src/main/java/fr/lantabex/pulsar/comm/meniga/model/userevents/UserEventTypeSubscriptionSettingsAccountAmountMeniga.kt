/*
 * Models an account-amount threshold setting whose capitalized JSON names differ from its property
 * names.
 */
package fr.lantabex.pulsar.comm.meniga.model.userevents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Names on the parameters apply when reading and names on the getters apply when writing, so
 * output uses ThresholdMinOrMax, Amount and AccountsIds, not type, amount and accountIds.
 */
data class UserEventTypeSubscriptionSettingsAccountAmountMeniga @JsonCreator constructor(

        @JsonProperty("ThresholdMinOrMax")
        @get:JsonProperty("ThresholdMinOrMax")
        val type: String? = null,

        @JsonProperty("Amount")
        @get:JsonProperty("Amount")
        val amount: Int? = null,

        @JsonProperty("AccountsIds")
        @get:JsonProperty("AccountsIds")
        val accountIds: List<Int>? = null

): MenigaResource
