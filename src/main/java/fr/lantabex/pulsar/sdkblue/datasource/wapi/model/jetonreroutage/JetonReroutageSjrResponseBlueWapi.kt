package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * [JetonReroutageSjrResponseBlueWapi] is the response object of sjr token from webservice
 */
data class JetonReroutageSjrResponseBlueWapi
/**
 * Equality and hashing of this data class use only jeton. Any state inherited from
 * HalSingleResource is ignored by equals.
 */
@JsonCreator
constructor
    (@JsonProperty("jeton") val jeton: String? = null): HalSingleResource()
