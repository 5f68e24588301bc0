/*
 * Deserializes an intraday synthesis: the balance at posting date, the balance at value date and a
 * list of per-type operation aggregates. Each value is bound to a French JSON key, and the same
 * key names the getter on output. Because it extends HalResource, links travel with it.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ValueUnitWapi

data class IntradaySynthesis @JsonCreator constructor(
    @JsonProperty("soldeDateComptable")
    @get:JsonProperty("soldeDateComptable")
    val balancePostingDate: ValueUnitWapi,
    @JsonProperty("soldeDateValeur")
    @get:JsonProperty("soldeDateValeur")
    val balanceValueDate: ValueUnitWapi,
    @JsonProperty("listeTypesOperations")
    @get:JsonProperty("listeTypesOperations")
    val listTypesOperations: List<IntradayTypeOperation>
) : HalResource() {

    companion object {
        const val LINK_INTRADAY_OPERATIONS = "operations-intraday"
    }
}
