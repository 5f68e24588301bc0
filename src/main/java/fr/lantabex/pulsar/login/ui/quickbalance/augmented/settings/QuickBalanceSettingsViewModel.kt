/*
 * Backs the quick balance settings screen by keeping a SettingsState in step with the account
 * store and the app configuration. start clears the store, sends an analytics tag, loads eligible
 * accounts, marks those found in the saved user parameters as selected and pending, and then
 * publishes the state. onToggle and returnFromAccountSelection rebuild the state from the selected
 * accounts and the configuration flags. onDismiss resets the configuration and the selection, then
 * either clears the state or emits Done or Busy depending on whether a user is stored;
 * onActivationConfirmed removes the stored user before running onDismiss.
 */
package fr.lantabex.pulsar.login.ui.quickbalance.augmented.settings

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.AccountSelectionStore
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.EligibleAccountSelector
import unnamed.ModelSource
import unnamed.Outcome
import unnamed.AccountListState as SettingState
import unnamed.AccountListState as State
import unnamed.UserSessionManager
import unnamed.isQuickBalanceActivated
import unnamed.isQuickBalanceDisplayed

class QuickBalanceSettingsViewModel(
    dispatcherProvider: ModelSource,
    private val configuration: AppConfiguration,
    private val repository: AccountSelectionStore,
    private val quickBalanceUseCase: EligibleAccountSelector,
    private val loginUserManager: UserSessionManager,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(
    dispatcherProvider,
    State.SettingsState(accounts = emptyList(), isQuickBalanceActivated = false)
), QuickBalanceSettingsListener {

    fun start() {
        repository.clearAll()

        tagManager.tag("connexion_reglages:solderapide__affichage_reglages:solderapide")

        action { state ->
            if (state is State.SettingsState) {
                // Awaited before setState so getPendingAccounts returns the accounts loaded in
                // this pass.
                loadAccountsFor()
                setState(State.SettingsState(isQuickBalanceActivated = configuration.isQuickBalanceActivated(),
                        accounts = repository.getPendingAccounts(),
                        isQuickBalanceDisplayed = isDisplayed()
                ))
            }
        }
    }

    override fun onRefresh() {
        action { sendEffect(Outcome.Done) }
    }

    override fun onToggle(isQuickBalanceDisplayed: Boolean) {
        // The state below takes the flag from the argument rather than reading it back from the
        // configuration.
        quickBalanceUseCase.setDisplayed(isQuickBalanceDisplayed)
        action {
            setState(
                State.SettingsState(
                    accounts = repository.getSelectedAccounts(), isQuickBalanceActivated = isActivated(),
                    isQuickBalanceDisplayed = isQuickBalanceDisplayed
                )
            )
        }
    }

    override fun onDismiss() {
        // The branch is chosen on the activation flag read before the reset runs.
        if(isActivated()) {
            resetQuickBalance()
            // Already activated: the screen returns to an empty, inactive state and no effect is
            // sent.
            action { setState(State.SettingsState(accounts = emptyList(), isQuickBalanceActivated = false)) }
        } else {
            // Reset data and settings
            resetQuickBalance()

            action { state ->
                // Without a stored user, only the busy outcome is sent
                if (loginUserManager.isCurrentUserStored()) {
                    // The accounts are kept and only the activation flag is set to true.
                    if (state is State.SettingsState) {
                        setState(
                            state.withQuickBalanceActivated(true)
                        )
                    }

                    sendEffect(Outcome.Done)
                } else {
                    sendEffect(Outcome.Busy)
                }
            }
        }
    }

    fun isActivated(): Boolean = configuration.isQuickBalanceActivated()

    fun isDisplayed(): Boolean = configuration.isQuickBalanceDisplayed()

    private suspend fun loadAccountsFor() {
        // The store is cleared again only when eligibility succeeds, so a failed load leaves the
        // store as start left it.
        quickBalanceUseCase.getEligibleAccounts().doOnSuccess { eligibleAccounts ->
            repository.clearAll()
            eligibleAccounts.forEach { availableAccount ->
                repository.addAccount(availableAccount)
                // For example, with eligible accounts A and B and a saved selection holding B's
                // id, both are added but only B is selected and pending.
                if (fetchUserParameters().augmentedQuickBalanceConfiguration.selectedAccounts.any { it.selectedAccountId?.id == availableAccount.accountId }) {
                    repository.selectAccount(availableAccount)
                    repository.addPending(availableAccount)
                }
            }
        }.await()
    }

    private fun fetchUserParameters() = configuration.userParameters

    fun returnFromAccountSelection() {
        // Rebuilds the state from the accounts chosen on the selection screen.
        action { setState(State.SettingsState(accounts = repository.getSelectedAccounts(), isQuickBalanceActivated = isActivated(), isQuickBalanceDisplayed =  isDisplayed())) }
    }

    /**
     * Reset the quick balance configuration and the account selection
     */
    private fun resetQuickBalance() {
        quickBalanceUseCase.resetConfiguration()
        repository.resetSelection()
    }

    fun onActivationConfirmed() {
        // Runs before onDismiss (the activation toggle), so its stored-user check sees the effect of this
        // removal.
        loginUserManager.removeCurrentUserIfNeeded(true)
        onDismiss()
    }
}
