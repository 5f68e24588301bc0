/*
 * Groups a funding status, end date and amount, with defaults of UNKNOWN, LocalDate.MIN and
 * Amount(), so FundingInfo() needs no argument.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

class FundingInfo(
    val status: FundingStatus = FundingStatus.UNKNOWN,
    val endDate: LocalDate = LocalDate.MIN,
    val amount: Amount = Amount()
) {
    /**
     * Equal only when status, end date and amount all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FundingInfo) return false

        if (status != other.status) return false
        if (endDate != other.endDate) return false
        if (amount != other.amount) return false

        return true
    }

    /**
     * Folds the same three fields as equals, in the same order, with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "FundingInfo(status=$status, endDate=$endDate, amount=$amount)"
    }
}
