/*
 * An immutable pair of a fundable flag and an optional available amount. Its value equality
 * delegates the amount comparison to Amount.equals.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

class RevolvingCreditState(
        val isFundable: Boolean = false,
        val availableAmount: Amount? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevolvingCreditState) return false

        if (isFundable != other.isFundable) return false
        if (availableAmount != other.availableAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isFundable) 1 else 0
        // A null amount contributes 0, so (false, null) hashes to 0 and (true, null) hashes to 31.
        result = 31 * result + (availableAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RevolvingCreditSituation(isFundable=$isFundable, availableAmount=$availableAmount)"
    }
}
