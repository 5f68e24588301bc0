/*
 * Holds an optional month period, amount and date, read through getters and compared as a value.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

class OutstandingAmount(
    private val period: MonthPeriod?,
    private val amount: Amount?,
    private val date: LocalDate?,
) {

    fun getAmount(): Amount? {
        return amount
    }

    fun getDate(): LocalDate? {
        return date
    }

    fun getPeriod(): MonthPeriod? {
        return period
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OutstandingAmount) {
            return false
        }
        val that: OutstandingAmount = other
        // The period is compared by reference, while amount and date are compared with equals.
        if (period !== that.period) {
            return false
        }
        if (amount != that.amount) {
            return false
        }
        return if (date != that.date) false else true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so with all three null the hash is 0. Otherwise the hash folds
        // period, amount and date together with factor 31.
        var i: Int = if (period != null) period.hashCode() else 0
        val i2: Int = (i * 31) + (if (amount != null) amount.hashCode() else 0)
        i = (i2 * 31) + (if (date != null) date.hashCode() else 0)
        return i
    }

    override fun toString(): String {
        return "OutstandingAmount(period=" + period + ", amount=" + amount + ", date=" + date + ")"
    }
}
