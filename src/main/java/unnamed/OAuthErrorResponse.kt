/*
 * Jackson-mapped OAuth error body made of "error" and "error_description", both optional.
 */
package unnamed

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class OAuthErrorResponse @JsonCreator constructor(
    @JsonProperty(value = "error") var error: String? = null,
    @JsonProperty(value = "error_description") var errorDescription: String? = null
)
