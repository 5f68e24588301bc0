/*
 * Wire model for an intraday operation, mapped by Jackson to and from French JSON keys.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ValueUnitWapi

data class IntradayOperation @JsonCreator constructor(
    @JsonProperty("typeOperation") @get:JsonProperty("typeOperation")
    val operationType: String,
    @JsonProperty("numeroCompte") @get:JsonProperty("numeroCompte")
    val accountNumber: String,
    @JsonProperty("montantOperation") @get:JsonProperty("montantOperation")
    val operationAmount: ValueUnitWapi,
)
