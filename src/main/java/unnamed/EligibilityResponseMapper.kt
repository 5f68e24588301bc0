package unnamed

/**
 * Caches the life insurance eligibility answer of one person, keyed by its entity code and id.
 */
data class EligibilityResponseMapper(val personEntityCode: String, val personId: String) : SessionState
