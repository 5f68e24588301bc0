/*
 * Declares CreditorAccountsIgnorer, a no-op callback that discards a loaded creditor account list.
 */
package fr.lantabex.pulsar.transfer.ui.creation

import unnamed.TransferAccount

internal object CreditorAccountsIgnorer : (List<TransferAccount>) -> Unit {
    override fun invoke(ignored: List<TransferAccount>) {}
}
