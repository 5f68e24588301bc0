/*
 * Wraps one account holder's short client identifier for the eligibility request body.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ShortIdentifierWapi

/**
 * If the idClient key is missing, the identifier stays null.
 */
data class EligibilityProductClientWapi @JsonCreator constructor(
    @param:JsonProperty("idClient") @get:JsonProperty("idClient") val idClient: ShortIdentifierWapi? = null
)
