package unnamed

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An API gateway's error body: the response handlers read it when the JSON carries "code".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class GatewayError @JsonCreator constructor(
    @JsonProperty(value = "code") var code: String? = null,
    @JsonProperty(value = "message") var message: String? = null
)
