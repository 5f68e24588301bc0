/*
 * Holds one selectable type item: a display label with optional value and code.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.product.account.historydownload.model.TypeItem

data class OperationsType(
    val label: Message,
    override val value: String?,
    override val code: String?
) : TypeItem
