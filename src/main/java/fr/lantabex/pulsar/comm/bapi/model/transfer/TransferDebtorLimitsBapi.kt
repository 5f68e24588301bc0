package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

// TODO : transform the class on a data class

class TransferDebtorLimitsBapi @JsonCreator constructor(
    @JsonProperty("limit") var limitBapi: LimitBapi? = null
) : HalResource()
