/*
 * Wraps a list of FundingAllocationBapi under the fundingAllocations key and also extends
 * HalSingleResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.fundingallocations

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * A missing key leaves the list null, not empty.
 */
data class FundingAllocationsBapi @JsonCreator constructor(
    @get:JsonProperty("fundingAllocations")
    @param:JsonProperty("fundingAllocations")
    val fundingAllocations: List<FundingAllocationBapi>? = null
) : HalSingleResource()
