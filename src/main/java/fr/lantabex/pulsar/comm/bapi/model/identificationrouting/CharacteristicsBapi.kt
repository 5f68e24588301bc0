/*
 * Holds a user's identification details as one JSON object: a user code, a bank id, a list of
 * subscription types, an IT entity type and a legal situation type.
 */
package fr.lantabex.pulsar.comm.bapi.model.identificationrouting

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Each key is set on both the parameter and the getter, so a name like iTEntityType stays exact in
 * both directions. A null list and an empty list stay distinct values.
 */
data class CharacteristicsBapi(
    @JsonProperty("userCode") @get:JsonProperty("userCode") val userCode: String? = null,
    @JsonProperty("subscribeTypeItems") @get:JsonProperty("subscribeTypeItems") val subscribeTypeItems: List<ShortTypologyBapi>? = null,
    @JsonProperty("bankId") @get:JsonProperty("bankId") val bankId: String? = null,
    @JsonProperty("iTEntityType") @get:JsonProperty("iTEntityType") val iTEntityType: ShortTypologyBapi? = null,
    @JsonProperty("legalSituationType") @get:JsonProperty("legalSituationType") val legalSituationType: ShortTypologyBapi? = null
)
