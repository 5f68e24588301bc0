/*
 * Requires implementers to expose a fraud alert operation header.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.fraudalert.CardFraudAlertOperationHeader

interface CardFraudAlertHeaderProvider {
    val header: CardFraudAlertOperationHeader
}
