/*
 * Describes a home loan project by its type code and total cost.
 */
package fr.lantabex.pulsar.comm.bapi.model.homeloan

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Both fields are optional and default to null, so either the type or the cost may be missing
 * independently.
 */
data class ProjectBapi @JsonCreator constructor(
    @JsonProperty("homeLoanProjectType")
    val homeLoanProjectType: ShortTypologyBapi? = null,

    @JsonProperty("totalCost")
    val totalCost: AmountBapi? = null,
)
