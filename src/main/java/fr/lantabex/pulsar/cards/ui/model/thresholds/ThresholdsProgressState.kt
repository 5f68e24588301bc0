package fr.lantabex.pulsar.cards.ui.model.thresholds

import unnamed.AbstractUtilityHolder

/**
 * message and thresholdAmount are nullable; ratio is the only numeric field.
 */
data class ThresholdsProgressState(
    val header: String,
    val message: AbstractUtilityHolder?,
    val goingAmount: String,
    val thresholdAmount: String?,
    val ratio: Double
)
