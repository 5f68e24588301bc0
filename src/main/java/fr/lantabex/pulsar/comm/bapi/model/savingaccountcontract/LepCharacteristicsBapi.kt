/*
 * Holds the characteristics section of a document-collection check, which Jackson builds from JSON
 * through the annotated constructor and writes back out through the getters. Every field is
 * nullable and defaults to null, so a payload that lacks any key still deserializes, with that
 * property left null.
 */
package fr.lantabex.pulsar.comm.bapi.model.savingaccountcontract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Each property names its key twice: on the constructor parameter for reading and on the getter
 * for writing, so both directions use the same spelling, such as "digitalfolderId" with its
 * lowercase f.
 */
data class LepCharacteristicsBapi @JsonCreator constructor(@JsonProperty("lepId") @get:JsonProperty("lepId") val lepId: IdBapi? = null,
                                                           @JsonProperty("collectionIndicator") @get:JsonProperty("collectionIndicator") val collectionIndicator: Boolean? = null,
                                                           @JsonProperty("estimatedEndDateLep") @get:JsonProperty("estimatedEndDateLep") val estimatedEndDateLep: String? = null,
                                                           @JsonProperty("collectionYears") @get:JsonProperty("collectionYears") val collectionYears: List<LepYearBapi>? = null,
                                                           @JsonProperty("digitalfolderId") @get:JsonProperty("digitalfolderId") val digitalfolderId: IdBapi? = null,
                                                           @JsonProperty("businessActId") @get:JsonProperty("businessActId") val businessActId: IdBapi? = null,
                                                           @JsonProperty("businessActCode") @get:JsonProperty("businessActCode") val businessActCode: ShortTypologyBapi? = null)
