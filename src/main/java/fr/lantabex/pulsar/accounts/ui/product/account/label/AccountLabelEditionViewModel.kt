package fr.lantabex.pulsar.accounts.ui.product.account.label

import fr.lantabex.pulsar.accounts.domain.repository.ContractNameRepository
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.Account
import unnamed.AccountLabelEffect
import unnamed.AccountLabelState
import unnamed.AccountsSynthesisProvider
import unnamed.EmptyLabelEditionState
import unnamed.Hide
import unnamed.LabelEditionState
import unnamed.ModelSource
import unnamed.NoOpCallback

/**
 * Keeps the label being edited in memory. Each entry point reloads the account by id and
 * republishes a LabelEditionState built from that label and the account.
 */
class AccountLabelEditionViewModel(
    dispatcherProvider: ModelSource,
    private val synthesisHelper: AccountsSynthesisProvider,
    private val contractNameRepository: ContractNameRepository,
    private val labelMaxLength: Int
) : BaseViewModel(
    dispatcherProvider,
    EmptyLabelEditionState
) {
    /**
     * Working copy of the label; only onSave persists it, through setCustomContractName.
     */
    private var label = ""

    fun start(accountId: String) {
        action {
            synthesisHelper.getAccountById(accountId).await().also {
                // A null contract label starts the edit as an empty string.
                label = it.contractLabel.orEmpty()
                publishAccountState(it)
            }
        }
    }

    fun onLabelChanged(accountId: String, newLabel: String) {
        // Returns before any account lookup when the text is unchanged, so repeated identical
        // events publish no new state.
        if (label == newLabel) return
        action {
            synthesisHelper.getAccountById(accountId).await().also {
                label = newLabel
                // Passing true marks the state as user input, which sets isInCurrentFocus.
                publishAccountState(it, true)
            }
        }
    }

    fun onLabelRestored(accountId: String) {
        action {
            synthesisHelper.getAccountById(accountId).await().also {
                // Without an original label the label becomes empty, which isValid rejects as
                // blank.
                label = it.originalContractLabel.orEmpty()
                publishAccountState(it)
            }
        }
    }

    fun onSave(accountId: String) {
        action {
            sendEffect(NoOpCallback)
            synthesisHelper.getAccountById(accountId).await().also {
                // Sends the original label along with the edited one.
                contractNameRepository.setCustomContractName(
                    contractId = accountId,
                    newLabel = label,
                    originalLabel = it.originalContractLabel
                )
            }
            // Reached only after the repository call returns.
            sendEffect(Hide(true))
        }
    }

    private suspend fun publishAccountState(account: Account, isUserInput: Boolean = false) {
        // With labelMaxLength 20 and contract label "Main", "Savings" is valid, while "Main", a
        // blank label or a 21-character label is not.
        setState(
            LabelEditionState(
                label = label,
                isInCurrentFocus = isUserInput,
                hasOriginalContractLabel = account.originalContractLabel != null,
                // Valid when within the length limit, not blank and different from the current contract label
                isValid = label.length <= labelMaxLength && label.isNotBlank() && label != account.contractLabel.orEmpty()
            )
        )
    }

    override suspend fun handleError(error: Throwable) {
        // Sends Hide(false), unlike the Hide(true) that onSave sends after a successful save.
        sendEffect(Hide(false))
    }
}
