/*
 * Holds one simulator result: debited and credited amounts, fee, exchange rate and mode, which
 * Jackson reads from and writes to JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * Réponse de l'appel au simulateur de TransferWise.
 */
data class TransferWiseSimulatorCharacteristicsBapi
/**
 * Jackson builds instances through this constructor, and each field is read and written under the
 * same JSON name; any missing key leaves its field null.
 */
@JsonCreator
constructor(
    @JsonProperty("debitedAmount") @get:JsonProperty("debitedAmount") val debitedAmount: AmountBapi? = null,
    @JsonProperty("creditedAmount") @get:JsonProperty("creditedAmount") val creditedAmount: AmountBapi? = null,
    @JsonProperty("currencyCreditedCode") @get:JsonProperty("currencyCreditedCode") val currencyCreditedCode: String? = null,
    @JsonProperty("fee") @get:JsonProperty("fee") val fee: AmountBapi? = null,
    @JsonProperty("changeRate") @get:JsonProperty("changeRate") val changeRate: Double? = null,
    @JsonProperty("simulationMode") @get:JsonProperty("simulationMode") val simulationMode: Int? = null
)
