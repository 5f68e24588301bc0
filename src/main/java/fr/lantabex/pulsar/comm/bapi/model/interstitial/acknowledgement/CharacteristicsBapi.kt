/*
 * Characteristics of an acknowledgement: the interstitial's identifier and its acknowledgement
 * type, each nullable and mapped to the JSON key of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.interstitial.acknowledgement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

/**
 * AcknowledgementBapi.characteristics holds this class, which links the acknowledgement chain down
 * to AcknowledgementTypeBapi.
 */
data class CharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("interstitialId") @get:JsonProperty("interstitialId") val interstitialId: IdentifierBapi? = null,
    @param:JsonProperty("acknowledgementType") @get:JsonProperty("acknowledgementType") val acknowledgementType: AcknowledgementTypeBapi? = null)
