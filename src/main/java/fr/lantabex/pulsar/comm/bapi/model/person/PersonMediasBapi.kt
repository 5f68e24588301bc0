/*
 * Wraps a list of MediaBapi that is read from and written to the JSON key "media", and is exposed
 * in Kotlin as medias.
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class PersonMediasBapi @JsonCreator constructor(
    @JsonProperty("media")
    @get:JsonProperty("media")
    val medias: List<MediaBapi>? = null
) : HalSingleResource()
