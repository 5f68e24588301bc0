/*
 * Holds the characteristics of a PFM synchronization. The annotated constructor reads them from
 * JSON, and each getter writes the same key back. The request and response wrappers in this
 * package embed this type.
 */
package fr.lantabex.pulsar.comm.bapi.model.synchronization

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Null properties are still written, so every output carries all seven keys, with null for the
 * unset ones.
 */
@JsonInclude(JsonInclude.Include.ALWAYS)
class PfmSynchronizationBapi
/**
 * Every parameter defaults to null, so any subset of keys binds; both dates stay raw strings and
 * are never parsed here.
 */
@JsonCreator
constructor(
    @JsonProperty("identification") @get:JsonProperty("identification") val identification: PfmSynchronizationIdentification? = null,
    @JsonProperty("bankId") @get:JsonProperty("bankId") val bankId: String? = null,
    @JsonProperty("eligibilityIndicator") @get:JsonProperty("eligibilityIndicator") val eligibilityIndicator: Boolean? = null,
    @JsonProperty("synchronizationIndicator") @get:JsonProperty("synchronizationIndicator") val synchronizationIndicator: Boolean? = null,
    @JsonProperty("statusType") @get:JsonProperty("statusType") val statusType: ShortTypologyBapi? = null,
    @JsonProperty("statusDate") @get:JsonProperty("statusDate") val statusDate: String? = null,
    @JsonProperty("synchronizationRequestDate") @get:JsonProperty("synchronizationRequestDate") val synchronizationRequestDate: String? = null
)
