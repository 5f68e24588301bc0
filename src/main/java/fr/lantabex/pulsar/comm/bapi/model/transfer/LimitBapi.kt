package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * @property transferDebtorId an ID to differentiate the account holder
 * @property limits array of object containing data about limit amounts
 */
data class LimitBapi @JsonCreator constructor(
    @JsonProperty("transferDebtorId") var transferDebtorId: IdBapi? = null,
    @JsonProperty("limits") var limits: ArrayList<LimitsBapi>? = null
)
