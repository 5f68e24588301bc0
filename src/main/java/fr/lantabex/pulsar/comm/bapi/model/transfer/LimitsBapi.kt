package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * @property limitType object representing the type of limit
 * @property limitAmount contains amount of the limit
 * @property limitUsedAmount contains amount that has been used
 * @property limitAvailableAmount contains amount available
 */
data class LimitsBapi @JsonCreator constructor(
    @JsonProperty("limitType") var limitType: ShortTypologyBapi? = null,
    @JsonProperty("limitAmount") var limitAmount: AmountBapi? = null,
    @JsonProperty("limitUsedAmount") var limitUsedAmount: AmountBapi? = null,
    @JsonProperty("limitAvailableAmount") var limitAvailableAmount: AmountBapi? = null
)
