/*
 * One-constant enum implementing SessionState, whose only value is FUNDING_ALLOCATIONS.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

internal enum class FundingAllocationsKey: SessionState {
    FUNDING_ALLOCATIONS
}
