package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.smartwithdrawal.ui.creation.confirmation.ConfirmationState

/** The smart-withdrawal token confirmation screen, as its presenter drives it. */
interface SmartWithdrawalTokenConfirmationView : PresenterHolder<ConfirmationPresenterContract> {
    fun showConfirmationDialog(accountName: String?, amount: Amount)
    fun renderState(state: ConfirmationState)
    fun finishWithSuccess()
}
