/*
 * Deserializes a signing session's identifiant into identifier as a HAL resource. The companion
 * holds three string keys named for links, including separate plain and error-code
 * signature-recording names.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class SignaturesSession @JsonCreator constructor(
    @JsonProperty("identifiant") val identifier: String
) : HalResource() {

    companion object {
        val LINK_URL_ICG = "urlICG"
        val LINK_ENREGISTRER_SIGNATURE = "enregistrerSignature"
        val LINK_ENREGISTRER_SIGNATURE_WITH_ERROR_CODE = "enregistrerSignatureWithErrorCode"
    }
}
