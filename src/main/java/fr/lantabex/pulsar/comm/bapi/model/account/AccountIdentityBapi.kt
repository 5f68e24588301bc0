/*
 * Jackson-mapped descriptive data for one account: bank coordinates, type, relation and status
 * codes, labels, balance and dates, with every field nullable.
 */
package fr.lantabex.pulsar.comm.bapi.model.account

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class AccountIdentityBapi @JsonCreator constructor(
    @JsonProperty("bic") val bic: String? = "",
    @JsonProperty("iban") val iban: String? = "",
    @JsonProperty("rib") val rib: RibBapi? = null,
    @JsonProperty("accountType") val accountType: ShortTypologyBapi? = null,
    @JsonProperty("relationContext") val relationContext: ShortTypologyBapi? = null,
    @JsonProperty("accountStatus") val accountStatus: ShortTypologyBapi? = null,
    @JsonProperty("label") val label: String? = "",
    @JsonProperty("productLabel") val productLabel: String? = "",
    @JsonProperty("balance") val balance: AmountBapi? = null,
    @JsonProperty("creationDate") val creationDate: String? = "",
    @JsonProperty("accountStatusDate") val accountStatusDate: String? = ""
)
