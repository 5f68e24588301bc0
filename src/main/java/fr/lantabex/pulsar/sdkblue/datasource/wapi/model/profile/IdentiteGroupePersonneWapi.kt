/*
 * Jackson data holder pairing a CodeLabelTypeWapi natureCommerciale with a libelle string, each
 * read and written under the same JSON key.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi

/**
 * Both fields are nullable and default to null, so a JSON object lacking either key yields null
 * for it.
 */
data class IdentiteGroupePersonneWapi @JsonCreator constructor(
    @JsonProperty("natureCommerciale")
    @get:JsonProperty("natureCommerciale")
    val natureCommerciale: CodeLabelTypeWapi? = null,
    @JsonProperty("libelle")
    @get:JsonProperty("libelle")
    val libelle: String? = null,
)
