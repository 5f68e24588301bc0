package unnamed

/**
 * The additional information the bank gives on a person-to-person (Paylib) transfer.
 */
data class P2PInformation(val additionalInformation: String? = null)
