package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * What the bank says of an instant payment (IP) transfer: its [fee], its execution [delay] and
 * any additional information.
 */
data class IpInformation(
    val fee: Amount,
    val delay: String?,
    val additionalInformation: String?
)
