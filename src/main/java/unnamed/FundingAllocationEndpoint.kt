package unnamed

/**
 * Route keys of the funding allocation endpoints; their paths are in FundingAllocationUrls.
 */
enum class FundingAllocationEndpoint : TextSource {
    FUNDING_ALLOCATIONS
}
