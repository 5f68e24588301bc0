/*
 * Holds the parameters for validating an operation tray view, filled by Jackson from JSON, and
 * turns them into key/value string pairs; technicalIdString is never put in the list.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class OperationTraysViewValidationParameters @JsonCreator constructor(

    @JsonProperty(value = "technicalIdString")
    @get:JsonProperty(value = "technicalIdString")
    val technicalIdString: String,
    @JsonProperty(value = "decisionOperationCode")
    @get:JsonProperty(value = "decisionOperationCode")
    val decisionOperationCode: Int,
    @JsonProperty(value = "userValidationIndicator")
    @get:JsonProperty(value = "userValidationIndicator")
    val userValidationIndicator: Boolean?
) {
    fun toList(): List<Pair<String, String>> {
        return mutableListOf(
            "decisionOperationCode" to decisionOperationCode.toString()
        ).apply {
            // A null userValidationIndicator adds nothing, leaving one pair; true adds a second
            // pair under the key userDecisionIndicator.
            userValidationIndicator?.let { add("userDecisionIndicator" to it.toString()) }
        }
    }
}
