package fr.lantabex.pulsar.settings.ui.accounts.advancedbanking

/**
 * The advanced banking switch: a synchronization under way, on, or off.
 */
enum class AdvancedBankingStatus {
    IN_PROGRESS,
    ACTIVATED,
    DEACTIVATED
}
