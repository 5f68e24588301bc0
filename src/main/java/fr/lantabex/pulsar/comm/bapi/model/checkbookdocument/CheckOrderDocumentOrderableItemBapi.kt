/*
 * Describes one orderable checkbook type: its bank label, family, format, maximum count and
 * accepted expedition modes, each of which may be null.
 */
package fr.lantabex.pulsar.comm.bapi.model.checkbookdocument

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * The Kotlin property names differ from the JSON keys. "checkbookBankLabel" fills bankLabel,
 * "familyType" fills family, "formatType" fills format and "documentMaxNumber" fills
 * checkbookCountMax, so renaming a property leaves the wire format unchanged.
 */
data class CheckOrderDocumentOrderableItemBapi @JsonCreator constructor(
    @JsonProperty("checkbookBankLabel")
    val bankLabel: String? = null,

    @JsonProperty("familyType")
    val family: ShortTypologyBapi? = null,

    @JsonProperty("formatType")
    val format: ShortTypologyBapi? = null,

    @JsonProperty("documentMaxNumber")
    val checkbookCountMax: Int? = null,

    @JsonProperty("expeditionModes")
    val expeditionModes: List<CheckExpeditionModeItemBapi>? = null
)
