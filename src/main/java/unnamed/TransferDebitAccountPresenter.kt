/*
 * Debit-account list presenter that searches debtor accounts for IP transfers and tags the page
 * load on initialize.
 */
package unnamed

import fr.lantabex.pulsar.transfer.ui.common.accountdebitlist.AccountDebitListPresenter
import io.reactivex.rxjava3.core.Single

class TransferDebitAccountPresenter(
    scheduler: SchedulerProvider,
    transferCreationUseCase: TransferCreationUseCase,
    tagManager: AnalyticsTagger,
    configuration: AppConfiguration
) : AccountDebitListPresenter(
    scheduler,
    transferCreationUseCase,
    tagManager,
    configuration
) {
    /**
     * Written by setHasAccounts and read by hasCreditAccountsEnabled, so credit accounts are
     * enabled exactly when the last report said accounts exist. It stays false until the first
     * report.
     */
    private var accountSelected: Boolean = false

    /**
     * Asks the transfer creation use case for debtor accounts, using criteria limited to the IP
     * operation mode.
     */
    override fun accountsSource(): Single<List<TransferAccount>> =
        transferCreationUseCase.searchDebtorAccounts(
            TransferSearchDebtorCriteria(transferOperationModeType = TransferType.IP)
        )

    override fun hasCreditAccountsEnabled() = accountSelected

    override fun initialize() {
        tracker.tag(
            "virements_application_pro_Pageload_selectiondepuiscompte"
        )
    }

    override fun setHasAccounts(hasAccounts: Boolean) {
        accountSelected = hasAccounts
    }

}
