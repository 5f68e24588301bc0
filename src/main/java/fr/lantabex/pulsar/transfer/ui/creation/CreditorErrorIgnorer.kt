/*
 * Declares CreditorErrorIgnorer, a no-op callback that discards a creditor account loading error.
 */
package fr.lantabex.pulsar.transfer.ui.creation

internal object CreditorErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(ignored: Throwable) {}
}
