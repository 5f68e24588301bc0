/*
 * Describes a client as returned by the webservice: an identifier, nature and type code-label
 * pairs, and four identity blocks, each bound by Jackson to its JSON key.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkblue.datasource.mapi.model.profile.IdentifierMapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi

/**
 * [ClientWapi] contains data about client
 */
data class ClientWapi
/**
 * All seven properties are nullable with null defaults, so any subset of the identity blocks may
 * be absent and readers need to null-check each one.
 */
@JsonCreator
constructor(
    @JsonProperty("idClient") val idClient: IdentifierMapi? = null,
    @JsonProperty("natureClient") val natureClient: CodeLabelTypeWapi? = null,
    @JsonProperty("typeClient") val typeClient: CodeLabelTypeWapi? = null,
    @JsonProperty("identiteProfile") val identiteProfile: IdentiteProfileWapi? = null,
    @JsonProperty("identiteMorale") val identiteMorale: IdentiteMoraleWapi? = null,
    @JsonProperty("identiteGroupePersonne") val identiteGroupePersonne: IdentiteGroupePersonneWapi? = null,
    @JsonProperty("identiteEtablissement") val identiteEtablissement: IdentiteEtablissementWapi? = null
)
