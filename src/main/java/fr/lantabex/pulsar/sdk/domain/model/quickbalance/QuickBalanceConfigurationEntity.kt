/*
 * JSON shape of the single-account quick balance configuration that QuickBalanceConfiguration is
 * built from and converts back into.
 */
package fr.lantabex.pulsar.sdk.domain.model.quickbalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.sdk.domain.model.login.AccountIdEntity

/**
 * The getter annotations keep the is-prefixed JSON names on output; selectedAccountId is nullable,
 * and isDisplayed defaults to false, unlike the domain default of true.
 */
data class QuickBalanceConfigurationEntity @JsonCreator constructor(
        @JsonProperty("isQuickBalanceActivated")
        @get:JsonProperty("isQuickBalanceActivated")
        var isQuickBalanceActivated: Boolean = false,

        @JsonProperty("selectedAccountId")
        @get:JsonProperty("selectedAccountId")
        var selectedAccountId: AccountIdEntity? = null,

        @JsonProperty("isDisplayed")
        @get:JsonProperty("isDisplayed")
        var isDisplayed: Boolean = false)
