/*
 * Jackson binds a JSON object's "id" and "name" keys to a tag through this constructor.
 */
package fr.lantabex.pulsar.comm.meniga.model.tag

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TagMeniga @JsonCreator constructor(
    @JsonProperty("id") val id: Int,
    @JsonProperty("name") val name: String
)
