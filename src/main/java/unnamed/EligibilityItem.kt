package unnamed

/**
 * One transfer kind the service allows for a transfer, with its delay, fee and explanation.
 */
class EligibilityItem {
    var type: TransferServiceType? = null
    var additionalInformation: String? = null
    var transferExecutionDelay: String? = null
    var transferFeeAmount: String? = null

    companion object {
        /** The instant payment item of an eligibility result. */
        fun from(result: EligibilityResult) = EligibilityItem().apply {
            type = TransferServiceType.INSTANT
            additionalInformation = result.ipEligibility?.additionalInformation
            transferExecutionDelay = result.ipEligibility?.delay
            transferFeeAmount = result.ipEligibility?.fee?.takeIf { it.amount != 0.0 }?.formatted()
        }

        /** Whether instant payment is among the items. */
        fun anyMatches(items: List<EligibilityItem>) = items.any { it.type == TransferServiceType.INSTANT }
    }
}
