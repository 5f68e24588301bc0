/*
 * Wraps the _embedded object of a HAL response as a generic payload R, which is null when the key
 * is absent.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class HalEmbeddedResourceWapi<R> @JsonCreator constructor(@JsonProperty("_embedded") val embedded: R? = null) : HalResource()
