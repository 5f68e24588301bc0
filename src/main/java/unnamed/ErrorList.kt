package unnamed

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Error body as follows:
 * <pre>
 * {
 *     "errors": [ ... ]
 * }
 * </pre>
 */
data class ErrorList
/**
 * The same "errors" name is used for reading and for writing, so error bodies round-trip.
 */
@JsonCreator
constructor(
        @JsonProperty("errors") @get:JsonProperty("errors")
        val errors: List<ErrorItem> = listOf())
