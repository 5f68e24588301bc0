/*
 * Declares DebtorErrorIgnorer, a no-op callback that discards a debtor account loading error.
 */
package fr.lantabex.pulsar.transfer.ui.creation

internal object DebtorErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(ignored: Throwable) {}
}
