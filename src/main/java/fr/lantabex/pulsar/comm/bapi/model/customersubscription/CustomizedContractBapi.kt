/*
 * Carries one customized contract as JSON: an identifier, a personalized label and a date kept as
 * an unparsed string.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Each property is nullable with a null default, so a missing JSON key leaves it null instead of
 * failing.
 */
data class CustomizedContractBapi @JsonCreator constructor(
        @JsonProperty("customizedContractId") @get:JsonProperty("customizedContractId") val customizedContractId: IdBapi? = null,
        @JsonProperty("personalizedLabel") @get:JsonProperty("personalizedLabel") val personalizedLabel: String? = null,
        @JsonProperty("date") @get:JsonProperty("date") val date: String? = null
)
