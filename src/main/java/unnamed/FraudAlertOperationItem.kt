package unnamed

import fr.lantabex.pulsar.cards.ui.model.fraudalert.CardFraudAlertOperation

/**
 * Data class representing a card fraud alert operation item.
 *
 * @property operation the [CardFraudAlertOperation] instance
 */
data class FraudAlertOperationItem(
    override val operation: CardFraudAlertOperation,
) : CardFraudAlertSource {

    /**
     * Prints "Operation(...)" instead of the default data class name.
     */
    override fun toString(): String = "Operation(operation=$operation)"
}
