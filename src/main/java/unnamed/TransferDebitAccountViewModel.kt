package unnamed

import fr.lantabex.pulsar.transfer.ui.common.accountdebitlist.AccountDebitListPresenter
import io.reactivex.rxjava3.core.Single

class TransferDebitAccountViewModel constructor(
        scheduler: SchedulerProvider,
        transferCreationUseCase: TransferCreationUseCase,
        tagManager: AnalyticsTagger,
        configuration: AppConfiguration,
) : AccountDebitListPresenter(scheduler, transferCreationUseCase, tagManager, configuration) {

    /**
     * Starts true; only setHasCreditAccountsEnabled changes it.
     */
    private var accountSelectionEnabled: Boolean = true

    /**
     * This is a getter, so every read calls getDebitAccounts() again.
     */
    override val accountsSource: Single<List<TransferAccount>>
            get() = transferCreationUseCase.getDebitAccounts()

    override fun getHasCreditAccountsEnabled(): Boolean = accountSelectionEnabled

    override fun setHasCreditAccountsEnabled(enabled: Boolean) {
        accountSelectionEnabled = enabled
    }

    override fun initialize() {
        // Sends the page-load analytics tag each time initialize runs.
        tagManager.tag("virements_application_Pageload_modal-depuislecompte")
    }
}
