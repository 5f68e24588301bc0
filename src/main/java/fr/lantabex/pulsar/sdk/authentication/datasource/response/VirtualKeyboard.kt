/*
 * Describes a keyboard read from JSON: its width and height, its secure and base64 flags, and an
 * optional media API URL. Annotations on both the constructor and the getters bind the same names
 * for reading and writing.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class VirtualKeyboard @JsonCreator constructor(
    @get:JsonProperty("width")
    @JsonProperty("width") val width:Int,
    @get:JsonProperty("height")
    @JsonProperty("height") val height:Int,
    @get:JsonProperty("secure")
    @JsonProperty("secure") val secure:Boolean,
    @get:JsonProperty("base64")
    @JsonProperty("base64") val base64:Boolean,
    @get:JsonProperty("externalRestMediaApiUrl")
    @JsonProperty("externalRestMediaApiUrl") val externalRestMediaApiUrl:String?
)
