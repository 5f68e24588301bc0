/*
 * Models fraud alert list rows as either a header or an operation. Each row wraps one model and
 * also exposes it through a provider interface. Equality and hash code depend only on the wrapped
 * value, so rows with equal contents compare equal.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.fraudalert.CardFraudAlertOperation
import fr.lantabex.pulsar.cards.ui.model.fraudalert.CardFraudAlertOperationHeader

sealed interface FraudAlertItem {

    /**
     * Equals another Header only when the wrapped headers are equal, and its hash code is the
     * header's.
     */
    class Header(override val header: CardFraudAlertOperationHeader) : FraudAlertItem, CardFraudAlertHeaderProvider {
        override fun toString(): String {
            return "Header(header=$header)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false

            if (header != other.header) return false

            return true
        }

        override fun hashCode(): Int {
            return header.hashCode()
        }
    }

    /**
     * Equals another Operation only when the wrapped operations are equal, and its hash code is
     * the operation's.
     */
    class Operation(override val operation: CardFraudAlertOperation) : FraudAlertItem, CardFraudAlertSource {
        override fun toString(): String {
            return "Operation(operation=$operation)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Operation) return false

            if (operation != other.operation) return false

            return true
        }

        override fun hashCode(): Int {
            return operation.hashCode()
        }

    }
}
