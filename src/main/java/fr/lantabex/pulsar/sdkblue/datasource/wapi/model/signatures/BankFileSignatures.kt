/*
 * Wraps one bank-file identifier for JSON: the constructor reads it from
 * "identifiantDossierBancaire" and the getter writes it back under that same key.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi

data class BankFileSignatures @JsonCreator constructor(
    @JsonProperty("identifiantDossierBancaire") @get:JsonProperty("identifiantDossierBancaire")
    val identifiant: IdentifierWapi
) : HalResource()
