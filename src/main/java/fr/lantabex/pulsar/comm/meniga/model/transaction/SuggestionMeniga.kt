/*
 * Holds one suggestion bound from a JSON object's "text", "id", "value" and "type" keys; every
 * field is nullable, so absent keys become null rather than failing.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class SuggestionMeniga @JsonCreator constructor(
    @JsonProperty("text") val text: String?,
    @JsonProperty("id") val id: Int?,
    @JsonProperty("value") val value: String?,
    @JsonProperty("type") val type: String?
) : MenigaResource
