/*
 * Wraps one supplied-data content object under the JSON key suppliedData, forming one element of
 * InterstitialBapi.suppliedDatas.
 */
package fr.lantabex.pulsar.comm.bapi.model.interstitial.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class InterstitialSuppliedDataBapi @JsonCreator constructor(
        @JsonProperty("suppliedData")
        val suppliedData: InterstitialSuppliedDataContentBapi? = null
)
