/*
 * Holds the title, description and mutable display flag for a fraud warning box.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import unnamed.Message

data class FraudInsertUi(
    val title: Message,
    val description: Message,
    var displayFraudInfoBox: Boolean = false
)
