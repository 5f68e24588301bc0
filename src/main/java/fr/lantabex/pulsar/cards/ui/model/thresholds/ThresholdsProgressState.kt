/*
 * Holds threshold progress display state; message and thresholdAmount may be null, and ratio is a
 * Double.
 */
package fr.lantabex.pulsar.cards.ui.model.thresholds

import unnamed.Message

data class ThresholdsProgressState(
    val header: String,
    val message: Message?,
    val goingAmount: String,
    val thresholdAmount: String?,
    val ratio: Double
)
