package unnamed

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The part of a SecurPass transaction description that tells how it is validated: "in-band"
 * (within the app's own flow) or "out-band" (from a notification).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TransactionDescription {
    @JsonProperty("type_Tech")
    var type: String? = null
}
