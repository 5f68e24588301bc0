package unnamed

import fr.lantabex.pulsar.accounts.ui.product.account.actions.ActionItem

/**
 * The account actions screen: the actions offered on the account.
 */
interface AccountActionsState : UiResult {
    val actions: List<ActionItem>
}
