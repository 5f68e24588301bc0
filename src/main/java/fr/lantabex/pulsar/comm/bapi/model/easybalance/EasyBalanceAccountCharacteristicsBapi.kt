/*
 * Holds the account list of an eligibility response, which Jackson reads and writes under the key
 * easyBalanceAccount.
 */
package fr.lantabex.pulsar.comm.bapi.model.easybalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class EasyBalanceAccountCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("easyBalanceAccount") @get:JsonProperty("easyBalanceAccount") val easyBalanceAccount: List<EasyBalanceItemBapi>? = emptyList()
)
