/*
 * Groups an account's supplied value, identification, saving and current-account sections into one
 * JSON resource, each section mapped by its own class's constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Equality, hashCode and toString use only these four properties, not any state inherited from
 * HalResource.
 */
data class AccountSynthesisViewBapi @JsonCreator constructor(
    @JsonProperty("accountSupplied")
    @get:JsonProperty("accountSupplied")
    val accountSupplied: String?,
    @JsonProperty("identification")
    @get:JsonProperty("identification")
    val identification: AccountSynthesisViewIdentificationBapi?,
    @JsonProperty("savingAccount")
    @get:JsonProperty("savingAccount")
    val savingAccount: AccountSynthesisViewSavingAccountBapi?,
    @JsonProperty("currentAccount")
    @get:JsonProperty("currentAccount")
    val currentAccount: AccountSynthesisViewCurrentAccountBapi?
) : HalResource()
