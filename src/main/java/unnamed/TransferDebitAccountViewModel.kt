package unnamed

import fr.lantabex.pulsar.transfer.ui.common.accountdebitlist.AccountDebitListPresenter
import io.reactivex.rxjava3.core.Single

/**
 * Specializes the account debit list presenter for choosing a transfer debtor account. Accounts
 * come from the use case's debtor accounts. A flag set through setHasAccounts is reported back by
 * hasCreditAccountsEnabled. initialize sends one analytics page-load tag.
 */
class TransferDebitAccountViewModel constructor(
        scheduler: SchedulerProvider,
        transferCreationUseCase: TransferCreationUseCase,
        tagManager: AnalyticsTagger,
        configuration: AppConfiguration,
) : AccountDebitListPresenter(scheduler, transferCreationUseCase, tagManager, configuration) {

    /**
     * Starts true; only setHasAccounts changes it.
     */
    private var accountSelectionEnabled: Boolean = true

    /**
     * Every call loads the debtor accounts again.
     */
    override fun accountsSource(): Single<List<TransferAccount>> = transferCreationUseCase.debtorAccounts()

    /**
     * Returns the stored flag instead of inspecting any credit accounts.
     */
    override fun hasCreditAccountsEnabled(): Boolean = accountSelectionEnabled

    override fun setHasAccounts(hasAccounts: Boolean) {
        accountSelectionEnabled = hasAccounts
    }

    override fun initialize() {
        // Sent on every initialize call, with the tag string passed as written.
        tracker.tag("virements_application_Pageload_modal-depuislecompte")
    }
}
