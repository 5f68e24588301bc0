package unnamed

/**
 * Session cache key of the non-DSP2 accounts authentication of one realm user.
 */
data class AggregationNonDsp2Fields(val realmUserId: Int) : SessionState
