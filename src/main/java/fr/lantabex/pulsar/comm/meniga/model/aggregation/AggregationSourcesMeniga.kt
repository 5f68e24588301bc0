/*
 * Binds the JSON "sources" array to AggregationSourceMeniga entries. The list is null, not empty,
 * when the key is absent.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class AggregationSourcesMeniga @JsonCreator constructor(
    @JsonProperty("sources") val sources: List<AggregationSourceMeniga>?
) : MenigaResource
