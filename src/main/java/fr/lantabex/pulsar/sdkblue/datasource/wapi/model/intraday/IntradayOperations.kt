/*
 * Maps a JSON body whose "listeOperations" array holds intraday operations onto a HAL resource,
 * and writes the array back under the same key.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class IntradayOperations @JsonCreator constructor(

    @JsonProperty("listeOperations")
    @get:JsonProperty("listeOperations")
    val operationsList: List<IntradayOperation>
) : HalResource()
