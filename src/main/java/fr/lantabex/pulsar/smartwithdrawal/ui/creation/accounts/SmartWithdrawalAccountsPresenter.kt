/*
 * Presenter for the account screen: it loads withdrawal information through the use case, pushes
 * loading, error and account states to the view, and stores the picked account back on the use
 * case. Search text is relayed to the view unchanged, with null turned into an empty string.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.creation.accounts

import timber.log.Timber
import unnamed.AggregationView
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.FormView3
import unnamed.LoadingState
import unnamed.SchedulerProvider
import unnamed.SmartWithdrawalAccountUiModel
import unnamed.SmartWithdrawalViewModel

class SmartWithdrawalAccountsPresenter(
    scheduler: SchedulerProvider,
    private val useCase: SmartWithdrawalViewModel,
    private val tagManager: AnalyticsTagger
) : BasePresenter<FormView3>(scheduler),
    AggregationView {

    override fun start() {
        tagManager.tag("smartretrait_application_Pageload_choixcompte")
    }

    override fun onAccountClicked(account: SmartWithdrawalAccountUiModel) {
        // The chosen account is stored before the view is told to finish, so it is in place when
        // the screen closes.
        useCase.information = account
        view.showLoading()
    }

    override fun onSearchSubmitted() {
    }

    override fun onSearchConstraintChanged(constraint: String?) {
        view.showMessage(constraint.orEmpty())
    }

    override fun loadAccounts() {
        // Cleared first so a previous selection never survives a reload.
        useCase.information = null
        view.showDetails(LoadingState.Loading)
        // A null accounts list counts as an error, shown after the loader is hidden; an empty list
        // still goes to displayAccounts.
        subscribe(
            single = useCase.fetchWithdrawalInformation(),
            onSuccess = {
                view.showDetails(LoadingState.Hide)
                it.accounts?.let(view::displayAccounts) ?: view.showDetails(LoadingState.Error)
            },
            onError = {
                Timber.e(it, "Fail to retreive SmartWithdrawal informations when loading accounts")
                view.showDetails(LoadingState.Error)
            }
        )
    }
}
