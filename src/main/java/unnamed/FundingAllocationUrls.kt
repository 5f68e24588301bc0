package unnamed

/**
 * Relative path per endpoint key; only the funding allocations endpoint is mapped.
 */
internal val urlMap: Map<EndpointKey, String> =
    mapOf(FundingAllocationEndpoint.FUNDING_ALLOCATIONS to "fundingAllocation/v2/fundingAllocations")
