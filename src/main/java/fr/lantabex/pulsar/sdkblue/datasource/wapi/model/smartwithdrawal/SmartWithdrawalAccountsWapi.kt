/*
 * Wraps the comptes array as account entries on a single HAL resource; an absent comptes key
 * leaves the list null, not empty.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class SmartWithdrawalAccountsWapi @JsonCreator constructor(
    @JsonProperty("comptes")
    val comptes: List<SmartWithdrawalAccountWapi>? = null
) : HalSingleResource()
