/*
 * Jackson-mapped details of an identity check: phone request id, status, url and operator, each a
 * nullable string read and written under the JSON key of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.identitycheck

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * A Kotlin caller that omits an argument gets an empty string, not the null default used by the
 * other classes here.
 */
data class CharacteristicsIdentityCheckBapi @JsonCreator constructor (
    @param:JsonProperty("phoneRequestId") @get:JsonProperty("phoneRequestId") val phoneRequestId: String? = "",
    @param:JsonProperty("status") @get:JsonProperty("status") val status: String? = "",
    @param:JsonProperty("url") @get:JsonProperty("url") val url: String? = "",
    @param:JsonProperty("operator") @get:JsonProperty("operator") val operator: String? = "") : HalSingleResource()
