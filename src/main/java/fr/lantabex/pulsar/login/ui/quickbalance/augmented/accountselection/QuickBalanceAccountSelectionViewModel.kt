/*
 * Runs the account selection screen for the augmented quick balance, keeping the account list and
 * its selected and pending marks in the shared store. start shows a loading state, awaits the easy
 * balance state, refills the store with eligible accounts and marks those already chosen in the
 * user parameters, then hides the loader. Taps toggle selection, capped at two accounts.
 * Dismissing saves the current selection and returns the pending marks to it.
 */
package fr.lantabex.pulsar.login.ui.quickbalance.augmented.accountselection

import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.AccountListState
import unnamed.AccountSelectionStore
import unnamed.AppConfiguration
import unnamed.AugmentedAccountDetails
import unnamed.EligibleAccountSelector
import unnamed.LoaderState
import unnamed.ModelSource
import unnamed.Outcome
import unnamed.ScreenCallbacks2

class QuickBalanceAccountSelectionViewModel(
    dispatcherProvider: ModelSource,
    private val configuration: AppConfiguration,
    private val repository: AccountSelectionStore,
    private val quickBalanceUseCase: EligibleAccountSelector,
) :
    BaseViewModel(
        dispatcherProvider,
        AccountListState.AccountSelectionState(accounts = emptyList(), isValidationEnabled = false)
    ),
    ScreenCallbacks2 {

    /**
     * A getter, so each read takes the current user parameters from the configuration.
     */
    private val userParameters: UserParameters get() = configuration.userParameters

    private suspend fun loadAccounts() {
        quickBalanceUseCase.getEligibleAccounts()
            .doOnSuccess { list ->
                repository.clearAll()
                list.forEach {
                    repository.addAccount(it)
                    // An eligible account counts as already chosen when any configured selected
                    // account has the same id.
                    if (userParameters.augmentedQuickBalanceConfiguration.selectedAccounts.any { account ->
                            account.selectedAccountId?.id == it.accountId
                        }) {
                        repository.selectAccount(it)
                        repository.addPending(it)
                    }
                }
            }
            .await()
    }

    private fun saveSelectedAccounts(list: List<AugmentedAccountDetails>) {
        quickBalanceUseCase.saveSelectedAccounts(list)
        repository.resetPendingToSelected()
    }

    override fun onResult(account: AugmentedAccountDetails) {
        action {
            // A further unselected account is refused once two are already selected
            val showError = if (!account.isSelected && repository.getSelectedAccounts().size >= 2) {
                true
            } else {
                repository.toggleAccount(account)
                false
            }
            setState(
                AccountListState.AccountSelectionState(
                    accounts = repository.getAllAccounts(),
                    showError = showError,
                    isValidationEnabled = repository.getSelectedAccounts().isNotEmpty()
                )
            )
        }
    }

    override fun onLoading() {
        action {
            repository.applyPending()
            sendEffect(Outcome.Idle)
        }
    }

    override fun onDismiss() {
        action {
            // Saves through the use case before the store resets its pending marks to the saved
            // selection.
            saveSelectedAccounts(repository.getSelectedAccounts())
            sendEffect(Outcome.Idle)
        }
    }

    //region Actions
    fun start() = action { state ->
        if (state !is AccountListState.AccountSelectionState) return@action
        val initState = AccountListState.AccountSelectionState(
            accounts = repository.getAllAccounts(),
            isValidationEnabled = repository.getSelectedAccounts().isNotEmpty(),
            isQuickBalanceDisplayed = quickBalanceUseCase.isSecurPassActivated,
            loaderState = LoaderState.LOADING
        )
        setState(initState)
        // The easy balance result is discarded; this call only has to complete before accounts are
        // loaded.
        quickBalanceUseCase.getEasyBalanceState().await()
        loadAccounts()
        // Rebuilt from the refilled store, so the list shows the selections made during loading.
        setState(
            AccountListState.AccountSelectionState(
                accounts = repository.getAllAccounts(),
                isValidationEnabled = repository.getSelectedAccounts().isNotEmpty(),
                isQuickBalanceDisplayed = quickBalanceUseCase.isSecurPassActivated,
                loaderState = LoaderState.HIDE
            )
        )
    }
    //endregion

    companion object
}
