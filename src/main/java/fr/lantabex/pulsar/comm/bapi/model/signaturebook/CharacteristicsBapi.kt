/*
 * Pairs an optional signature book identifier with an optional list of purchase folder
 * identifiers.
 */
package fr.lantabex.pulsar.comm.bapi.model.signaturebook

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Both default to null, so an unset list is null, not empty.
 */
data class CharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("signatureBookId") @get:JsonProperty("signatureBookId") val signatureBookId: IdBapi? = null,
    @param:JsonProperty("purchaseFolders") @get:JsonProperty("purchaseFolders") val purchaseFolders: List<IdBapi>? = null
)
