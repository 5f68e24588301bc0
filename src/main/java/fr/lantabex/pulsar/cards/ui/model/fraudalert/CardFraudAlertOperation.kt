/*
 * Holds one fraud-alert operation as display strings, its acceptance flag and a date-country
 * Message.
 */
package fr.lantabex.pulsar.cards.ui.model.fraudalert

import unnamed.Message

data class CardFraudAlertOperation(
    val label: String,
    val typology: String,
    val country: String,
    val amount: String,
    val date: String,
    val acceptanceIndicator: Boolean,
    val formattedDateCountryLabel: Message
)
