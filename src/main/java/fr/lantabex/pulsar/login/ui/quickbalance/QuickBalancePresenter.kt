/*
 * Drives the quick balance settings screen by reading eligibility and display flags from the
 * account selector and pushing a full state snapshot to the view after each change. Eligible
 * accounts are loaded only while activation is on. Turning activation on for a user who is not
 * stored first asks the view to confirm, and that confirmation comes back through showEmpty.
 * Saving either stores the selected accounts and the display flag or resets the configuration,
 * then tells the view whether it succeeded.
 */
package fr.lantabex.pulsar.login.ui.quickbalance

import unnamed.QuickBalanceSettingsPresenterContract
import unnamed.QuickBalanceSettingsView
import unnamed.AugmentedAccountDetails
import unnamed.BasePresenter
import unnamed.EligibleAccountSelector
import unnamed.QuickBalanceState
import unnamed.SchedulerProvider
import unnamed.UserSessionManager

class QuickBalancePresenter(
    scheduler: SchedulerProvider,
    private val quickBalanceUseCase: EligibleAccountSelector,
    private val loginUserManager: UserSessionManager
) :
    BasePresenter<QuickBalanceSettingsView>(scheduler),
    QuickBalanceSettingsPresenterContract {

    /**
     * Activation flag: set from isEligibleForSecurPass on load and cleared again when no eligible
     * account comes back.
     */
    private var activated = false
    /**
     * Display flag: changed by the display switch through setLoading and saved with setDisplayed
     * on refresh.
     */
    private var summaryEnabled = true
    private var accounts = emptyList<AugmentedAccountDetails>()

    override fun start() {
        // The first render only shows the loader, before any flag has been read.
        renderState(isLoading = true)
        loadSettings()
    }

    private fun loadSettings() {
        quickBalanceUseCase.selectFirstAccount()
        activated = quickBalanceUseCase.isEligibleForSecurPass
        summaryEnabled = quickBalanceUseCase.isSecurPassActivated
        renderState()
        if (activated) {
            loadAccounts()
        }
    }

    override fun showDetail(account: AugmentedAccountDetails) {
        // Reloading accounts triggers a new render, which recomputes isSaveEnabled from the new
        // selection.
        quickBalanceUseCase.selectAccount(account.accountId)
        loadAccounts()
    }

    override fun setLoading(isEnabled: Boolean) {
        summaryEnabled = isEnabled
    }

    override fun setEnabled(isEnabled: Boolean) {
        // This path leaves activated unchanged, so the render sets the switch back to its previous
        // value while the view asks for confirmation.
        if (isEnabled && !loginUserManager.isCurrentUserStored()) {
            renderState()
            view.confirmActivation()
        } else {
            activated = isEnabled
            renderState()
            if (isEnabled) {
                loadAccounts()
            }
        }
    }

    override fun showEmpty() {
        // Accepting the confirmation removes the current user if needed and retries
        // setEnabled(true). Whether it then activates depends on isCurrentUserStored.
        loginUserManager.removeCurrentUserIfNeeded(true)
        setEnabled(true)
    }

    override fun refresh() {
        if (activated) {
            // Eligible accounts are fetched only after the easy balance state completes. On
            // success only the filtered selection is saved, then the display flag.
            quickBalanceUseCase.getEasyBalanceState()
                .andThen(quickBalanceUseCase.getEligibleAccounts())
                .execute(
                    { states ->
                        quickBalanceUseCase.saveSelectedAccounts(quickBalanceUseCase.filterSelectedAccounts(states))
                        quickBalanceUseCase.setDisplayed(summaryEnabled)
                        view.handleCompletion(true)
                    }, {
                        view.handleCompletion(false)
                    }
                )
        } else {
            // When switched off, saving clears the configuration and always reports success.
            quickBalanceUseCase.resetConfiguration()
            view.handleCompletion(true)
        }
    }

    private fun renderState(isLoading: Boolean = false) {
        view.renderState(
            QuickBalanceState(
                isLoading = isLoading,
                isQuickBalanceActivated = activated,
                isQuickBalanceDisplayed = summaryEnabled,
                isSaveEnabled = hasAccountsToShow(),
                accounts = accounts
            )
        )
    }

    private fun hasAccountsToShow(): Boolean {
        // Save stays enabled while switched off. While on, it needs at least one selected id, so
        // activated with no selected ids gives false.
        return !activated || quickBalanceUseCase.selectedAccountIds.isNotEmpty()
    }

    private fun loadAccounts() {
        quickBalanceUseCase.getEligibleAccounts()
            .execute(
                { eligibleAccounts ->
                    accounts = eligibleAccounts
                    // An empty list turns activation off before rendering, so the switch flips
                    // back and the activation message replaces the list.
                    if (eligibleAccounts.isEmpty()) {
                        view.showErrorDialog()
                        activated = false
                    }
                    renderState()
                },
                {
                    // A load failure is passed to the view and leaves the current state
                    // unrendered.
                    view.show(it)
                }
            )
    }
}
