/*
 * Carries the routing type, contract identifier and operation type that Jackson binds to the token
 * request JSON, each under the key named in its annotation.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ShortIdentifierWapi

/**
 * [JetonReroutageSjrRequestBlueWapi] is the entry object to create token by calling webservice
 */
data class JetonReroutageSjrRequestBlueWapi
/**
 * Every argument defaults to null, so a missing JSON key leaves that field null.
 */
@JsonCreator
constructor(@JsonProperty("typeRoutage") val typeRoutage: String? = null,
            @JsonProperty("idContrat") val idContrat: ShortIdentifierWapi? = null,
            @JsonProperty("typeOperation") val typeOperation: String? = null)
