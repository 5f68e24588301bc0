/*
 * Jackson-mapped deep-link payload of six string identifiers, each with an empty default in the
 * constructor. Three properties also annotate their getters, which fixes the JSON names used when
 * those properties are serialized.
 */
package unnamed

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SamsungDeepLinkEntity @JsonCreator constructor(
        @JsonProperty("panReferenceID") val panReferenceID: String = "",
        @JsonProperty("tokenRequestorID") @get:JsonProperty("tokenRequestorID") val tokenRequestorID: String = "",
        @JsonProperty("tokenReferenceID") @get:JsonProperty("tokenReferenceID") val tokenReferenceID: String = "",
        @JsonProperty("panLast4") @get:JsonProperty("panLast4") val panLast4: String = "",
        @JsonProperty("deviceID") val deviceID: String = "",
        @JsonProperty("walletAccountID") val walletAccountID: String = "")
