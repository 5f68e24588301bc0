/*
 * A single error entry read from JSON, with its code, message, attribute and extra details, all
 * nullable. Printing it shows only the message.
 */
package fr.lantabex.pulsar.comm.bapi.model.error

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AdditionalInformationBapi

class BAPIError @JsonCreator constructor(
    @JsonProperty("code")
    var code: String? = null,
    @JsonProperty("message")
    var message: String? = null,
    @JsonProperty("attribute")
    var attribute: String? = null,
    @JsonProperty("additionalInformation")
    var additionalInformation: AdditionalInformationBapi? = null
) {
    /**
     * A null message prints as the text "null".
     */
    override fun toString(): String {
        return this.message.toString()
    }
}
