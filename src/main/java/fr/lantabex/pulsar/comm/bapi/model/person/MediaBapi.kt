/*
 * Describes one media entry as a Jackson-bound HAL resource. Each JSON key is named on both the
 * constructor parameter and its getter, so reading and writing use the same names.
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Every property is nullable and defaults to null, so a JSON object missing any key still builds.
 * The generated equals, hashCode and copy cover only these twelve properties, not state inherited
 * from HalSingleResource. checkDate stays a raw string and is not parsed here.
 */
data class MediaBapi @JsonCreator constructor(
    @JsonProperty("mediaId")
    @get:JsonProperty("mediaId")
    val mediaId: IdBapi? = null,
    @JsonProperty("reference")
    @get:JsonProperty("reference")
    val reference: String? = null,
    @JsonProperty("phoneCountryCode")
    @get:JsonProperty("phoneCountryCode")
    val phoneCountryCode: String? = null,
    @JsonProperty("type")
    @get:JsonProperty("type")
    val type: ShortTypologyBapi? = null,
    @JsonProperty("usage")
    @get:JsonProperty("usage")
    val usage: ShortTypologyBapi? = null,
    @JsonProperty("favorite")
    @get:JsonProperty("favorite")
    val favorite: Boolean? = null,
    @JsonProperty("contact")
    @get:JsonProperty("contact")
    val contact: Boolean? = null,
    @JsonProperty("onLineSecuredOperations")
    @get:JsonProperty("onLineSecuredOperations")
    val onLineSecuredOperations: Boolean? = null,
    @JsonProperty("commercialInformations")
    @get:JsonProperty("commercialInformations")
    val commercialInformations: Boolean? = null,
    @JsonProperty("comments")
    @get:JsonProperty("comments")
    val comments: String? = null,
    @JsonProperty("checkDate")
    @get:JsonProperty("checkDate")
    val checkDate: String? = null,
    @JsonProperty("checkStatus")
    @get:JsonProperty("checkStatus")
    val checkStatus: ShortTypologyBapi? = null
) : HalSingleResource()
