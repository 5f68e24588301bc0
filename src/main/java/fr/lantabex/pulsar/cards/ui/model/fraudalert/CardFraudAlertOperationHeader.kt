/*
 * Pairs an Int title with an Int description for a header.
 */
package fr.lantabex.pulsar.cards.ui.model.fraudalert

data class CardFraudAlertOperationHeader(
    val title: Int,
    val description: Int
)
