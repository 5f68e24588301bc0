package unnamed

/**
 * Single-constant enum used as the SessionState key for funding allocations.
 */
internal enum class FundingAllocationsKey: SessionState {
    FUNDING_ALLOCATIONS
}
