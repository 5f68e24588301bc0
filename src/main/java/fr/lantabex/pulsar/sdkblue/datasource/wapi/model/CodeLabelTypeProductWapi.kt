/*
 * Holds a code, label, type and two further codes read from JSON by Jackson; each field is
 * nullable.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson builds it through this annotated constructor, filling each parameter from the same-named
 * JSON property.
 */
data class CodeLabelTypeProductWapi @JsonCreator constructor(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("type") val type: String? = null,
    @JsonProperty("codeEnsembleInformatique") val codeEnsembleInformatique: String? = null,
    @JsonProperty("codeProduitInformatique") val codeProduitInformatique: String? = null
)
