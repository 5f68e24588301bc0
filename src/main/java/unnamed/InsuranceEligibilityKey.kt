package unnamed

/**
 * The eligibility of one client to one offer's product: as a data class, keys are equal when all four ids are.
 */
data class InsuranceEligibilityKey(
    private val bankId: String,
    private val trackingId: String,
    private val offerId: String,
    private val productId: String
) : SessionState
