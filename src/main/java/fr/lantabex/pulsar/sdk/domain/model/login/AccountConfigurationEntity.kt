/*
 * Immutable account settings that Jackson builds through the annotated constructor; an absent flag
 * reads false and an absent synthesis type reads null.
 */
package fr.lantabex.pulsar.sdk.domain.model.login

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AccountConfigurationEntity @JsonCreator constructor(
    @JsonProperty("shouldLoadAdvancedBanking") val shouldLoadAdvancedBanking: Boolean = false,
    @JsonProperty("synthesisType") val synthesisType: String? = null,
    @JsonProperty("coachAvailable") val coachAvailable: Boolean = false
)
