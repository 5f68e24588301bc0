package fr.lantabex.pulsar.cards.ui.model.card

/**
 * [cardId] card unique identifier
 * [eligibilityIndicator] true if permanent limits can be applied to card
 * [permanentLimitProfile] list of permanent limits for this profile
 */
data class PermanentProfile(
    val cardId: String = "",
    val eligibilityIndicator: Boolean = false,
    val permanentLimitProfile: List<ModificationLimitProfile> = emptyList()
)
