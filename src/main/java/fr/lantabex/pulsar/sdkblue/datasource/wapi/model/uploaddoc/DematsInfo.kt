/*
 * Pairs a DematInfo list read from listeDemandes with a FolderDematInfo list read from
 * listeDossiers.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Property names differ from the JSON keys; an absent key leaves its list null rather than empty.
 */
data class DematsInfo @JsonCreator constructor(
    @JsonProperty("listeDemandes")
    @get:JsonProperty("listeDemandes")
    val demats: List<DematInfo>? = null,
    @JsonProperty("listeDossiers")
    @get:JsonProperty("listeDossiers")
    val collects: List<FolderDematInfo>? = null
) : HalResource()
