/*
 * Holds the suggestions read from a JSON object's "data" array; Jackson builds each element as a
 * SuggestionMeniga.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class SuggestionsMeniga @JsonCreator constructor(
    @JsonProperty("data") val data: List<SuggestionMeniga>
) : MenigaResource
