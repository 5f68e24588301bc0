package unnamed

/**
 * Data used to handle optimal communication
 */
data class OptimalCommunicationData(
    val phoneNumber: String? = null,
    val callPricing: String? = null,
    val email: String? = null
)
