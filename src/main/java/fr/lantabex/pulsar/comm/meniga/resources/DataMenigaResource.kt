/*
 * Wraps a Meniga response whose payload is read from the JSON key data.
 */
package fr.lantabex.pulsar.comm.meniga.resources

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class DataMenigaResource<out T : Any> @JsonCreator constructor(
        @JsonProperty("data") val item: T?
) : MenigaResource
