/*
 * Says whether a card is eligible and why; the defaults mean not eligible, with no reasons.
 */
package fr.lantabex.pulsar.cards.ui.model.mobpay

import unnamed.EligibilityReason

data class Eligibility(
    val cardId: String = "",
    val isEligible: Boolean = false,
    val reasons: List<EligibilityReason> = emptyList()
)
