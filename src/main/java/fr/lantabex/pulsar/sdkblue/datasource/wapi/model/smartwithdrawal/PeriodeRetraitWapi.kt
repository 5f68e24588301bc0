/*
 * Holds a withdrawal period's lowerLimit and upperLimit as raw JSON strings, each null when
 * absent.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PeriodeRetraitWapi @JsonCreator constructor(

    @JsonProperty("lowerLimit")
    val lowerLimit: String? = null,

    @JsonProperty("upperLimit")
    val upperLimit: String? = null
)
