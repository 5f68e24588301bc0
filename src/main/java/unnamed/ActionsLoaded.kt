package unnamed

import fr.lantabex.pulsar.accounts.ui.product.account.actions.ActionItem

/**
 * The account actions, once built from the account and the configuration.
 */
data class ActionsLoaded(override val actions: List<ActionItem>) : AccountActionsState
