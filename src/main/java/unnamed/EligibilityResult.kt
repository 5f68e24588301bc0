package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * The eligibility service's answer for a transfer: its operation mode and, where given, the instant
 * payment, P2P and revolving credit conditions.
 */
class EligibilityResult(
    var ptoPTransferEligibility: PtoPTransferEligibility? = null,
    var ipEligibility: IpEligibility? = null,
    var revolvingCreditEligibility: RevolvingCreditEligibility? = null,
) {
    internal var transferType: TransferType? = null
}

class PtoPTransferEligibility(val eligible: Boolean, val additionalInfo: String)

class IpEligibility(val fee: Amount, val delay: String?, val additionalInformation: String?)

class RevolvingCreditEligibility(
    val availableAmount: Amount,
    val duration: Double?,
    val totalAmountLeftToOperation: Amount,
    val totalAmountLeftMonthly: Amount,
    val revolvingCreditCost: Amount,
    val tae: Double?,
)
