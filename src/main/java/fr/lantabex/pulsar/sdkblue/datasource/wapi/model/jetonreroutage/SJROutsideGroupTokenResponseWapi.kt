/*
 * Maps the webservice's token reply, reading its single jeton key while extending
 * HalSingleResource.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * [SJROutsideGroupTokenResponseWapi] is response token by calling webservice
 */
data class SJROutsideGroupTokenResponseWapi
/**
 * The jeton property stays null when the reply omits that key.
 */
@JsonCreator
constructor(@JsonProperty("jeton") val jeton: String? = null): HalSingleResource()
