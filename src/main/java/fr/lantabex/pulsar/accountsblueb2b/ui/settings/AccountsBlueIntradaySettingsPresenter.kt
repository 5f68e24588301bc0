/*
 * Loads the user preferences once, keeps the loaded copy untouched and edits a second copy as
 * accounts are picked. Comparing the two decides whether saving is allowed. The save handler
 * persists the edited copy and closes the view. start must run and succeed before showValidation
 * or showError, because reading an unset lateinit field throws
 * UninitializedPropertyAccessException.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.settings

import timber.log.Timber
import unnamed.BasePresenter
import unnamed.OperationView2
import unnamed.OutbandValidationView
import unnamed.Repository
import unnamed.SchedulerProvider
import unnamed.UserPreferencesSummary

class AccountsBlueIntradaySettingsPresenter(
    schedulerProvider: SchedulerProvider,
    private val useCase: Repository
) : BasePresenter<OperationView2>(schedulerProvider), OutbandValidationView {

    /**
     * Snapshot of the values as loaded, used only as the baseline for change detection.
     */
    lateinit var previousData: UserPreferencesSummary
    /**
     * Working copy; each picked account replaces it with a new copy.
     */
    lateinit var newData: UserPreferencesSummary

    private fun loadAccounts() = useCase.getUserPreferences().execute(
        onSuccess = { userPreferences ->
            previousData = userPreferences
            newData = userPreferences
            view.showDialog(userPreferences)
        },
        onError = {
            Timber.e(it, "Fail to get Accounts")
            view.displayError(it)
        }
    )

    override fun showValidation(accountId: String?, accountName: String?) {
        newData = newData.copy(accountId, accountName)
        view.showDialog(newData)
        // If the user picks back the loaded account, the two copies can compare equal again and
        // saving is disabled.
        view.setLoading(previousData != newData)
    }

    override fun showError() {
        // The edited account id and the loaded currency label are persisted, then
        // setEnabled(false) finishes the view with RESULT_OK.
        useCase.saveFilters(newData.accountId, newData.currencyLabel)
        view.setEnabled(false)
    }

    override fun showEmptyState() = view.close()

    override fun dismiss() = view.setEnabled(true)

    override fun start() = loadAccounts()
}
