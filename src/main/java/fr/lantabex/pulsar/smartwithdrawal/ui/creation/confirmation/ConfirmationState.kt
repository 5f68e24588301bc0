/*
 * Models the three things the confirmation screen can show: a loading placeholder, a summary whose
 * three fields may each be absent, and an error that defaults to a service failure.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.creation.confirmation

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import unnamed.SmartWithdrawalAccountUiModel
import unnamed.SmartWithdrawalDateUIModel
import unnamed.SmartWithdrawalError

sealed interface ConfirmationState {
    object Idle : ConfirmationState
    data class Content(
        val account: SmartWithdrawalAccountUiModel? = null,
        val amount: Amount? = null,
        val withdrawalDate: SmartWithdrawalDateUIModel? = null
    ) : ConfirmationState

    data class Error(val error: SmartWithdrawalError = SmartWithdrawalError.SERVICE_ERROR) : ConfirmationState
}
