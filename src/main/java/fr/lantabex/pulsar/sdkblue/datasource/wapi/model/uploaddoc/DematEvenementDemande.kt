/*
 * Carries four optional strings, code, label, type and domaineBancaire, that DematInfo nests under
 * its evenementDemande key.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson builds instances through this constructor; any key absent from the JSON leaves its field
 * null.
 */
data class DematEvenementDemande @JsonCreator constructor(
    @JsonProperty("code")
    @get:JsonProperty("code")
    val code: String? = null,
    @JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = null,
    @JsonProperty("type")
    @get:JsonProperty("type")
    val type: String? = null,
    @JsonProperty("domaineBancaire")
    @get:JsonProperty("domaineBancaire")
    val domaineBancaire: String? = null,
)
