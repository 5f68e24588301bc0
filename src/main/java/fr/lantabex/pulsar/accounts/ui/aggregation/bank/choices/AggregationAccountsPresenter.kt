/*
 * Drives the aggregation account-choice screen. It loads accounts for a realm user, then turns
 * each card-status state from the aggregator into calls on the view, and can start account
 * synchronization. Results reach AggregationAccountsView only through handleSubscription
 * callbacks. screenTitle is the one piece of state that the view reads back. loadAccounts has to
 * run first, because the card-status stream is only subscribed from its first callback.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices

import unnamed.AccountAggregator
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CardRequestAction
import unnamed.AggregationAccountsPresenterContract
import unnamed.AggregationAccountsView
import unnamed.R
import unnamed.SchedulerProvider

class AggregationAccountsPresenter(
    scheduler: SchedulerProvider,
    private val useCase: AccountAggregator,
    private val tagManager: AnalyticsTagger
) : BasePresenter<AggregationAccountsView>(scheduler), AggregationAccountsPresenterContract {

    /**
     * Stays empty until a SelectProduct or AssociateCard state arrives. The activity passes it to
     * its close dialog.
     */
    override var screenTitle: String = ""

    override fun loadAccounts(realmUserId: Int) {
        view.showProgress(R.string.accountsLoadingLabel)
        useCase
            .getAccounts(realmUserId)
            .ignoreElement()
            .handleSubscription({
                view.showError()
                useCase.hideProducts()
                // The empty onError means card-status errors produce no view call, so the view
                // stays as showError left it.
                useCase.getCardStatus().handleSubscription(::handleScreenToDisplay, onError = {})
            }, {
                tagManager.tag("comptes_application_Pageload_agregation-demarrageconnexion-erreurrecuperation")
                view.showSummary()
            })
    }

    private fun handleScreenToDisplay(state: CardRequestAction) {
        when (state) {
            is CardRequestAction.SelectProduct -> {
                screenTitle = "Agregation - choix comptes a afficher"
                view.setButtonsEnabled(state.comingFromCard)
                view.setLoading(false)
            }
            CardRequestAction.Retry -> view.showReceipt()
            is CardRequestAction.AssociateCard -> {
                screenTitle = "Agregation - carte \u00e0 d\u00e9bit differe"
                view.showStep(state.index)
                view.setLoading(true)
            }
            // The toast is shown before synchronizing, and synchronizeAccounts then ends in either
            // showHome or showRetry.
            CardRequestAction.Back -> {
                view.showCancel()
                synchronizeAccounts()
            }
            CardRequestAction.Confirm -> view.showBack()
            CardRequestAction.Cancel -> view.showSuccess()
        }
    }

    fun synchronizeAccounts() {
        tagManager.tag("comptes_application_Pageload_agregation-demarragesynchronisation")
        useCase
            .authorizeAccounts()
            .handleSubscription({
                view.showHome()
            }, {
                view.showRetry()
            })
    }
}
