/*
 * Declares DebtorAccountsIgnorer, a no-op callback that discards a loaded debtor account list.
 */
package fr.lantabex.pulsar.transfer.ui.creation

import unnamed.TransferAccount

internal object DebtorAccountsIgnorer : (List<TransferAccount>) -> Unit {
    override fun invoke(ignored: List<TransferAccount>) {}
}
