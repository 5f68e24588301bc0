/*
 * Carries the JSON estEligible flag as a nullable Boolean, defaulting to false.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures

import com.fasterxml.jackson.annotation.JsonProperty

data class SignaturesDocumentEligibilite(
    @JsonProperty("estEligible") val eligible: Boolean? = false
)
