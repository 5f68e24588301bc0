/*
 * Carries an indicator flag, the identified accounts and their synthesis views for an easy-balance
 * search, all bound by Jackson through the annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.searchaccounteasybalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.account.AccountIdentificationBapi
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewBapi

/**
 * The JSON key accounts maps to the property accountsId. accountSynthesis is declared nullable
 * despite its empty-list default, so readers must handle null as well as an empty list.
 */
data class SearchAccountEasyBalanceCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("pfmCharacteristicsIndicator")
    @get:JsonProperty("pfmCharacteristicsIndicator")
    val pfmCharacteristicsIndicator: Boolean,
    @param:JsonProperty("accounts")
    @get:JsonProperty("accounts")
    val accountsId: List<AccountIdentificationBapi>,
    @param:JsonProperty("accountSynthesis")
    @get:JsonProperty("accountSynthesis")
    val accountSynthesis: List<AugmentedSynthesisViewBapi>? = emptyList(),
)
