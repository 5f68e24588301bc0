package fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices

import fr.lantabex.pulsar.accounts.domain.usecase.aggregation.AggregateBankScreen
import unnamed.AccountAggregator
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CardScreenState
import unnamed.CardScreenView
import unnamed.R
import unnamed.SchedulerProvider

class AggregationAccountsPresenter(
    scheduler: SchedulerProvider,
    private val useCase: AccountAggregator,
    private val tagManager: AnalyticsTagger
) : BasePresenter<CardScreenView>(scheduler), CardScreenState {

    /**
     * Set for each displayed screen and passed to the close dialog; empty until SelectProduct or
     * AssociateCard arrives.
     */
    override var screenTitle: String = ""

    override fun loadAccounts(realmUserId: Int) {
        view.showProgress(R.string.accountsLoadingLabel)
        useCase
            .getAccounts(realmUserId)
            .ignoreElement()
            .subscribe2({
                // The screen stream is subscribed to only after a successful fetch and initialize,
                // and its errors are ignored.
                view.showError()
                useCase.initialize()
                useCase.screenToDisplay().subscribeStream(::handleScreenToDisplay, onError = {})
            }, {
                tagManager.tag("comptes_application_Pageload_agregation-demarrageconnexion-erreurrecuperation")
                view.showSummary()
            })
    }

    private fun handleScreenToDisplay(state: AggregateBankScreen) {
        when (state) {
            is AggregateBankScreen.SelectProduct -> {
                screenTitle = "Agregation - choix comptes a afficher"
                view.setButtonsEnabled(state.isComingFromCard)
                view.setLoading(false)
            }
            AggregateBankScreen.Retry -> view.showReceipt()
            is AggregateBankScreen.AssociateCard -> {
                screenTitle = "Agregation - carte \u00e0 d\u00e9bit differe"
                view.showStep(state.index)
                view.setLoading(true)
            }
            // Back shows the success toast and starts synchronization.
            AggregateBankScreen.Back -> {
                view.showCancel()
                synchronizeAccounts()
            }
            AggregateBankScreen.Confirm -> view.showBack()
            AggregateBankScreen.Cancel -> view.showSuccess()
        }
    }

    fun synchronizeAccounts() {
        tagManager.tag("comptes_application_Pageload_agregation-demarragesynchronisation")
        useCase
            .synchronize()
            .subscribe2({
                view.showHome()
            }, {
                view.showRetry()
            })
    }
}
