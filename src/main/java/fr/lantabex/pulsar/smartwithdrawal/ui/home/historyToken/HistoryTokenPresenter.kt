/*
 * Loads tokens for the history screen from useCase, drops those whose status code maps to ACTIVE,
 * and pushes the rest to the view. start tags the page load and then loads, and onClose loads
 * again. onNavigate stores the chosen token on the shared useCase before it asks the view to open
 * the details.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.home.historyToken

import fr.lantabex.pulsar.smartwithdrawal.ui.details.TokenStatus
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.HistoryTokenView
import unnamed.HistoryTokenPresenterContract
import unnamed.SchedulerProvider
import unnamed.SmartWithdrawalTokenModel
import unnamed.SmartWithdrawalViewModel

class HistoryTokenPresenter(
    scheduler: SchedulerProvider,
    private val useCase: SmartWithdrawalViewModel,
    private val tagManager: AnalyticsTagger
) : BasePresenter<HistoryTokenView>(scheduler), HistoryTokenPresenterContract {
    override fun start() {
        tagManager.tag("smartretrait_application_Pageload_retraithistorique")
        loadTokens()
    }

    override fun onClose() {
        loadTokens()
    }

    override fun onNavigate(token: SmartWithdrawalTokenModel) {
        // The token is stored first, so it is already set when the details screen is started.
        useCase.selectedToken = token
        view.openTokenDetails()
    }

    private fun loadTokens() {
        subscribe(
            useCase.fetchTokens(),
            onSuccess = { tokens ->
                val filteredTokens = tokens.filterNot { TokenStatus.fromCode(it.statutJetonCode) == TokenStatus.ACTIVE }
                view.setEmptyState(filteredTokens.isNotEmpty())
                if (filteredTokens.isNotEmpty()) {
                    // If the fetch returns three tokens and two are ACTIVE, one is shown. If all
                    // of them are ACTIVE, setEmptyState(false) hides the list and showTokens is
                    // not called, so the adapter keeps its earlier items out of sight.
                    view.showTokens(filteredTokens)
                }
            },
            onError = {
                Timber.e(it, "Fail to retrieve history tokens")
                view.displayError(it)
            }
        )
    }
}
