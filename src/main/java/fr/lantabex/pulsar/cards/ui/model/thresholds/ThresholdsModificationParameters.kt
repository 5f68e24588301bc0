/*
 * Gathers the inputs for a threshold change, with amounts as Int rather than strings; by default
 * the ids are empty, the amounts zero and the flags false.
 */
package fr.lantabex.pulsar.cards.ui.model.thresholds

data class ThresholdsModificationParameters(
    val cardId: String = "",
    val permanentCode: String = "",
    val paymentAmount: Int = 0,
    val withdrawalAmount: Int = 0,
    val isSecurPassDeviceStatusActive: Boolean = false,
    val isCurrentLimitHasDerogatoryThreshold: Boolean = false,
    val isCompanionCard: Boolean = false
)
