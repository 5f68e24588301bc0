package fr.lantabex.pulsar.transferblueb2b.ui.main

import unnamed.BasePresenter
import unnamed.MainScreenView
import unnamed.NewFeatureViewHolder
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.TransferRepositoryFacade

/**
 * Presenter of the transfer home: the menu (transfer, payees, operation trays, and the history once
 * instant payments exist). Clicks are ignored while the menu settles after being laid out.
 */
class TransferMenuPresenter(
    scheduler: SchedulerProvider,
    private val transferRepositoryFacade: TransferRepositoryFacade
) : BasePresenter<TransferBlueMainView>(scheduler), MainScreenView {

    private var loading = false

    override fun start() {
        transferRepositoryFacade.hasTransfers().handleSubscription(
            onSuccess = { view.showMenu(menu(withHistory = it)) },
            onError = { view.showMenu(menu(withHistory = false)) }
        )
    }

    private fun menu(withHistory: Boolean) = listOfNotNull(
        entry(R.string.transfer_menu_transfer, R.string.transfer_menu_transfer_description) { view.navigateToAccounts() },
        entry(R.string.transfer_menu_payees, R.string.transfer_menu_payees_description) { view.openPayeeList() },
        entry(R.string.transfer_menu_history, R.string.transfer_menu_history_description) { view.openHelp() }.takeIf { withHistory },
        entry(R.string.transfer_menu_trays, R.string.transfer_menu_trays_description) { view.openAccountSettings() },
    )

    private fun entry(title: Int, description: Int, action: () -> Unit) =
        NewFeatureViewHolder(TransferMenuEntry(title, description)) { if (!loading) action() }

    /** The main action: the instant payment, with the account the screen was opened for if any. */
    override fun navigateBack() {
        if (!loading) view.openHomeOrDeepLink()
    }

    /** The menu is laid out: clicks wait until the screen clears the loading flag. */
    override fun showProgress() {
        setLoading(true)
        view.refreshAfterDelay()
    }

    override fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }
}
