/*
 * Drives the intraday screen: it tags analytics events, chooses between the welcome screen and
 * loading, and fetches the summary from the repository. Every load goes through loadContent.
 * loadContent puts the view into its loading state, then hands the synthesis to showContent or a
 * failure to displayError.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.home

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.HomeView
import unnamed.Repository
import unnamed.SchedulerProvider

internal class AccountsBlueIntradayPresenter(schedulerProvider: SchedulerProvider,
                                             private val useCase: Repository,
                                             private val tagManager: AnalyticsTagger)
    : BasePresenter<AccountsBlueIntradayView>(schedulerProvider),
        HomeView {
    
    override fun start() {
        tagManager.tag("comptes_application_Pageload_comptes:intraday:synthese")
        // When isFirstAccess() is true, content loads straight away. When it is false, the welcome
        // screen comes first, and onWelcomeClosed then sets the flag to true so later starts skip
        // it.
        if (useCase.isFirstAccess()) {
            loadContent()
        } else {
            view.showWelcome()
        }
    }

    override fun showLoading() {
        loadContent()
    }

    override fun showError() {
        tagManager.tag("intraday_application_clickevent_2intraday-operationsencoursdetraitement")
        view.navigateToOperations(IntradayDomainStatus.IN_PROGRESS)
    }

    override fun showEmptyState() {
        tagManager.tag("intraday_application_clickevent_2intraday-operationscomptabiliseesdujour")
        view.navigateToOperations(IntradayDomainStatus.RECORDED)
    }

    override fun onWelcomeClosed() {
        useCase.setFirstAccess(true)
        loadContent()
    }
    
    override fun onSettingsChanged() {
        loadContent()
    }
    
    override fun showAccountDetails() {
        tagManager.tag("comptes_application_Clickevent_comptes:intraday:filtre")
        view.showSettings()
    }
    
    private fun loadContent() {
        // showLoading runs before the request, so the placeholders are up before any result
        // arrives.
        view.showLoading()
        useCase.getSynthesis().execute(
            { model ->
                view.showContent(model)
            },
            {
                // The call relies on the interface defaults, so title, message and illustration
                // all arrive as null.
                view.displayError()
            }
        )
    }
}
