/*
 * Jackson binds the JSON keys eulaSection and eulaDetail to the nullable section and detail, and
 * writes them back under the same keys.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.eula.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SmartWithdrawalEulaModel @JsonCreator constructor(
    @JsonProperty("eulaSection")
    @get:JsonProperty("eulaSection")
    val section: String?,
    @JsonProperty("eulaDetail")
    @get:JsonProperty("eulaDetail")
    val detail: String?
)
