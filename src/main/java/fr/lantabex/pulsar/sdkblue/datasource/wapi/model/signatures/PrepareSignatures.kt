/*
 * Reads the signature-file identifier from the JSON key "identifiantDossierSignature" through the
 * Jackson creator constructor.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi

data class PrepareSignatures @JsonCreator constructor(
    @JsonProperty("identifiantDossierSignature")
    val identifiantDossierSignature: IdentifierWapi
) : HalResource() {
    companion object {
        /**
         * Link relation name; its value differs from SignaturesDocument.LINK_SESSION_SIGNATURES
         * even though the constant name is the same.
         */
        const val LINK_SESSION_SIGNATURES = "prepareSessionSignature"
    }
}
