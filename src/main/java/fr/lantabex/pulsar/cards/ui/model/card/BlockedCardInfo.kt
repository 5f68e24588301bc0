package fr.lantabex.pulsar.cards.ui.model.card

import unnamed.OppositionReason

/**
 * All fields default to null, so BlockedCardInfo() means no blocking data.
 */
data class BlockedCardInfo(
        // Date de blocage
        val blockedDate: String? = null,
        // Motif du blocage
        val blockingReason: OppositionReason? = null,
        // Référence du blocage
        val blockedReference: String? = null
)
