/*
 * Holds one document OCR request as exchanged in JSON: its label, status, refusal reason, typology
 * codes, a link to the attached document, identification data, and lists of analysis values and
 * data tables.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.getreaddata

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.HrefBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Each property carries the JSON name on both the constructor parameter and the getter, so reading
 * and writing use the same key; every field defaults to null, so an absent key leaves null rather
 * than failing.
 */
data class DocumentOcrRequestBapi(
  @JsonProperty("label") @get:JsonProperty("label") val label: String? = null,
  @JsonProperty("status") @get:JsonProperty("status") val status: ShortTypologyBapi? = null,
  @JsonProperty("refusalReasonLabel") @get:JsonProperty("refusalReasonLabel") val refusalReasonLabel: String? = null,
  @JsonProperty("groupeDocumentTypeIndicator") @get:JsonProperty("groupeDocumentTypeIndicator") val groupeDocumentTypeIndicator: ShortTypologyBapi? = null,
  @JsonProperty("documentType") @get:JsonProperty("documentType") val documentType: ShortTypologyBapi? = null,
  @JsonProperty("internalDocumentType") @get:JsonProperty("internalDocumentType") val internalDocumentType: ShortTypologyBapi? = null,
  @JsonProperty("attachedDocumentLink") @get:JsonProperty("attachedDocumentLink") val attachedDocumentLink: HrefBapi? = null,
  @JsonProperty("identification") @get:JsonProperty("identification") val identification: DocumentOcrIdentificationBapi? = null,
  @JsonProperty("analysisDataValues") @get:JsonProperty("analysisDataValues") val analysisDataValues: List<AnalysisDataValueBapi>? = null,
  @JsonProperty("dataTables") @get:JsonProperty("dataTables") val dataTables: List<DataTableBapi>? = null
)
