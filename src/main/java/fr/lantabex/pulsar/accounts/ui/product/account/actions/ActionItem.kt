package fr.lantabex.pulsar.accounts.ui.product.account.actions

import unnamed.Message

/**
 * An action offered on an account: its type (which screen it opens), the account id it opens
 * with, its title, and whether it is enabled.
 */
data class ActionItem(
    val type: ActionType,
    val id: String,
    val title: Message,
    val isEnabled: Boolean = true
)

/** The account actions, in the order of their rows. */
enum class ActionType {
    RIB_IBAN,
    DIRECT_DEBIT,
    TRANSFER_FROM,
    TRANSFER_TO,
    DOWNLOAD_HISTORY,
    CONTRACT_LABEL_EDITION,
    BALANCE_EVOLUTION
}
