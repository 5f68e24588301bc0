/*
 * Display model for a deposit in the operation trays. The secondary constructor turns domain
 * deposit details into ready-to-show messages: the account label as plain text, both dates
 * formatted as medium-style local dates inside labelled resources, and the amount as a colored
 * value. Equality and hashing cover all four messages, and the timestamp is taken from the hash.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewDetailsDeposit
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.format.FormatStyle

class OperationTraysViewDepositItem(
    val label: Message,
    val creationDate: Message,
    val expirationDate: Message,
    val amount: Message
) : Timestamped {

    /**
     * The expiration label is filled from domain.executionDate, and amount and currency are
     * combined into one Amount before coloring.
     */
    constructor(domain: OperationTraysViewDetailsDeposit) : this(
        label = StringResources.fromText(domain.accountLabel),
        creationDate = StringResources.fromResource(
            StringResourceIds.creationDateLabel,
            domain.creationDate.formatLocalDate(FormatStyle.MEDIUM)
        ),
        expirationDate = StringResources.fromResource(
            StringResourceIds.expirationDateLabel,
            domain.executionDate.formatLocalDate(FormatStyle.MEDIUM)
        ),
        amount = ColoredAmount(
            Amount(domain.amount, domain.currency)
        ).coloredValue
    )

    /**
     * Derived from hashCode, so equal items share a timestamp and it changes when any message
     * changes; it is not a clock time.
     */
    override val timestamp: Long
        get() = this.hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationTraysViewDepositItem) return false

        if (label != other.label) return false
        if (creationDate != other.creationDate) return false
        if (expirationDate != other.expirationDate) return false
        if (amount != other.amount) return false

        return true
    }

    /**
     * Combines the fields in declaration order with a 31 multiplier, consistent with equals so
     * equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "OperationTraysViewDepositItem(label=$label, creationDate=$creationDate, expirationDate=$expirationDate, amount=$amount)"
    }

}
