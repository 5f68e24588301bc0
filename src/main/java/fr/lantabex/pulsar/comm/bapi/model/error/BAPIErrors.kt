/*
 * Holds the list read from a JSON "errors" array of BAPIError entries, starting empty.
 */
package fr.lantabex.pulsar.comm.bapi.model.error

import com.fasterxml.jackson.annotation.JsonProperty

class BAPIErrors {
    @JsonProperty("errors")
    var errors: List<BAPIError> = emptyList()
}
