/*
 * Holds a card's limit-change counts, eligibility and temporary profiles; by default it has zero
 * changes and is ineligible with BANK_CLOSED_SERVICE.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import unnamed.EligibilityStatus

data class Increase(
    val allowedChanges: Int = 0,
    val remainingChanges: Int = 0,
    val previousChanges: Int = 0,
    val eligibilityIndicator: Boolean = false,
    val ineligibilityReason: EligibilityStatus = EligibilityStatus.BANK_CLOSED_SERVICE,
    val temporaryLimitProfile: List<ModificationLimitProfile> = emptyList()
)
