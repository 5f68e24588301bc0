/*
 * Base for HAL responses: Jackson fills the link map from "_links" through HalDeserializer, while
 * restStatus is kept out of JSON; the three lookups differ only in how an absent link is reported.
 */
package fr.lantabex.pulsar.comm.bapi.resources

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import fr.lantabex.pulsar.comm.ResponseStatus
import fr.lantabex.pulsar.comm.bapi.hal.HalDeserializer
import unnamed.RestStatusAware

open class HalResource: RestStatusAware {

    @set:JsonProperty("_links")
    @set:JsonDeserialize(using = HalDeserializer::class)
    var links: Map<String, String>? = null

    @JsonIgnore
    override var restStatus: ResponseStatus = ResponseStatus.UNKNOWN

    /**
     * Throws when the key is missing and also when links itself was never set.
     */
    fun getLink(key: String) = links?.get(key)
        ?: throw IllegalStateException("Missing key $key")

    fun getLinkOrNull(key: String) = links?.get(key)

    fun hasLink(key: String): Boolean = links?.keys?.contains(key) ?: false
}
