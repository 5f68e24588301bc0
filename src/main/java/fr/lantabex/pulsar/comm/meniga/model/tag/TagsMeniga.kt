/*
 * Holds the tags read from a JSON object's "data" array and implements MenigaResource, as the
 * other list wrappers do.
 */
package fr.lantabex.pulsar.comm.meniga.model.tag

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class TagsMeniga @JsonCreator constructor(
    @JsonProperty("data") val data: List<TagMeniga>
) : MenigaResource
