/*
 * Maps one funding allocation's JSON object to typed fields: an identifier, three statuses coded
 * as ShortTypologyBapi, an end date kept as a raw string and a residual amount. The class also
 * inherits whatever HalSingleResource defines.
 */
package fr.lantabex.pulsar.comm.bapi.model.fundingallocations

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class FundingAllocationBapi @JsonCreator constructor(
    @get:JsonProperty("fundingAllocationId")
    @param:JsonProperty("fundingAllocationId")
    val fundingAllocationId: IdBapi? = null,

    @get:JsonProperty("status")
    @param:JsonProperty("status")
    val status: ShortTypologyBapi? = null,

    @get:JsonProperty("usedStatus")
    @param:JsonProperty("usedStatus")
    val usedStatus: ShortTypologyBapi? = null,

    @get:JsonProperty("activationStatus")
    @param:JsonProperty("activationStatus")
    val activationStatus: ShortTypologyBapi? = null,

    @get:JsonProperty("endDate")
    @param:JsonProperty("endDate")
    val endDate: String? = null,

    @get:JsonProperty("residualAmount")
    @param:JsonProperty("residualAmount")
    val residualAmount: AmountBapi? = null
) : HalSingleResource()
