package unnamed

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON body of a WAPI error response; its code tells the error apart (e.g. the token limit of
 * the smart withdrawal).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ErrorInfo @JsonCreator constructor(
    @JsonProperty("code") @get:JsonProperty("code") val code: String? = null,
)
