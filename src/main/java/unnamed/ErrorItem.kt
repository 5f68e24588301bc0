package unnamed

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One entry of an [ErrorList] body: the service's error code and its readable message.
 */
data class ErrorItem @JsonCreator constructor(
    @JsonProperty("code") val code: String = "",
    @JsonProperty("message") val message: String = ""
)
