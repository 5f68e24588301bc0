package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ValueUnitWapi

/** Requete de jeton de retrait sans carte **/
data class SmartWithdrawalTokenRequestWapi @JsonCreator constructor(
    @JsonProperty("idCompteCible") @get:JsonProperty("idCompteCible") val idCompteCible: IdentifierWapi? = null,
    @JsonProperty("dateRetrait") @get:JsonProperty("dateRetrait") val dateRetrait: String? = null,
    @JsonProperty("montantRetrait") @get:JsonProperty("montantRetrait") val montantRetrait: ValueUnitWapi? = null,
    @JsonProperty("codeSecret") @get:JsonProperty("codeSecret") val codeSecret: String? = null
) : HalResource()
