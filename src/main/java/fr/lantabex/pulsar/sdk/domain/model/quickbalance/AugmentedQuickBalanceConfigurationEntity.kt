package fr.lantabex.pulsar.sdk.domain.model.quickbalance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AugmentedQuickBalanceConfigurationEntity
/**
 * Each name is set on both the creator parameter and the getter, so serialization keeps the
 * is-prefixed name rather than the name Jackson infers from an isX getter.
 */
@JsonCreator constructor(
        @JsonProperty("isQuickBalanceActivated")
        @get:JsonProperty("isQuickBalanceActivated")
        var isQuickBalanceActivated: Boolean = false,

        @JsonProperty("isDisplayed")
        @get:JsonProperty("isDisplayed")
        var isDisplayed: Boolean = false,

        @JsonProperty("selectedAccounts")
        @get:JsonProperty("selectedAccounts")
        var selectedAccounts: List<AugmentedQuickBalanceConfigurationAccountInfo> = emptyList(),

        @JsonProperty("pfmIndicator")
        @get:JsonProperty("pfmIndicator")
        var pfmIndicator: Boolean = false) {

    // Wraps each entry one to one and keeps list order; an empty selection gives an empty list.
    fun toDomain(): List<AugmentedQuickBalanceAccountInfo> = selectedAccounts.map { AugmentedQuickBalanceAccountInfo(it) }
}
