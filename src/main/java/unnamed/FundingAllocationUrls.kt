/*
 * Maps the funding allocations endpoint key to its relative API path.
 */
package unnamed

internal val urlMap: Map<TextSource, String> =
    mapOf(FundingAllocationEndpoint.FUNDING_ALLOCATIONS to "fundingAllocation/v2/fundingAllocations")
