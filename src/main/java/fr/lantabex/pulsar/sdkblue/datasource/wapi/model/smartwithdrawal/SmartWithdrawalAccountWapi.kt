/*
 * Maps one withdrawal account entry from JSON: holder title and name, contract identifier, label
 * and outstanding balance, plus inherited HalResource data.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ValueUnitWapi

/**
 * Every property is nullable and defaults to null, so a partial JSON object still builds;
 * soldeEncours nests a value-with-unit object.
 */
data class SmartWithdrawalAccountWapi @JsonCreator constructor(
    @JsonProperty("titreCivilite")
    val titreCivilite: String? = null,

    @JsonProperty("nomClient")
    val nomClient: String? = null,

    @JsonProperty("idContrat")
    val idContrat: IdentifierWapi? = null,

    @JsonProperty("intitule")
    val intitule: String? = null,

    @JsonProperty("soldeEncours")
    val soldeEncours: ValueUnitWapi? = null
) : HalResource()
