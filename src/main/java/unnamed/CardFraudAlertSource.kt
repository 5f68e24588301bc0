/*
 * Declares a read-only source that exposes one card fraud alert operation.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.fraudalert.CardFraudAlertOperation

interface CardFraudAlertSource {
    val operation: CardFraudAlertOperation
}
