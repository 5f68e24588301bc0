/*
 * Holds the analysis part of an upload-validation payload as an immutable data class. Each JSON
 * key is pinned by @JsonProperty on both the constructor parameter and the getter, so reading and
 * writing use the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.HrefBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class ValidateUploadAnalysisInformationBapi(
    @JsonProperty("estimatedRadTime") @get:JsonProperty("estimatedRadTime") val estimatedRadTime: Int? = null,
    @JsonProperty("estimatedLadTime") @get:JsonProperty("estimatedLadTime") val estimatedLadTime: Int? = null,
    @JsonProperty("documentDownloadLink") @get:JsonProperty("documentDownloadLink") val documentDownloadLink: HrefBapi? = null,
    @JsonProperty("status") @get:JsonProperty("status") val status: ShortTypologyBapi? = null,
    @JsonProperty("refusalReasonLabel") @get:JsonProperty("refusalReasonLabel") val refusalReasonLabel: String? = null
)
