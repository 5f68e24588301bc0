/*
 * Contract for an advanced banking view: dismiss and retry, a toggle error, activation details and
 * failure display.
 */
package unnamed

import fr.lantabex.pulsar.settings.ui.accounts.advancedbanking.AdvancedBankingStatus

interface ActionView4 : PresenterHolder<AdvancedBankingPresenterContract> {
    fun onDismiss()

    fun onRetry()

    fun showToggleError(status: Boolean)

    fun showDetails(activationStatus: AdvancedBankingStatus)

    fun show(throwable: Throwable)
}
