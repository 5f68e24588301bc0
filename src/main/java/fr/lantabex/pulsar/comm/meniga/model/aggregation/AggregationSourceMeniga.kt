/*
 * One aggregation source with a name and an added flag. Both are nullable, so a missing isAdded is
 * null, not false.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AggregationSourceMeniga @JsonCreator constructor(
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("isAdded")
    val isAdded: Boolean?
)
