package unnamed

import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.AccountCreditListPresenter
import io.reactivex.rxjava3.core.Single

/**
 * The creditor list of a transfer: every creditor account of the user, with the add-payee entry
 * once the SecurPass status allows it.
 */
class TransferCreditAccountViewModel(
    securPassRepository: SecurPassStatusRepository, scheduler: SchedulerProvider, userDisplayFeaturesDao: FeatureDisplayStore,
    configuration: AppConfiguration, transferCreationUseCase: TransferCreationUseCase, tagManager: AnalyticsTagger,
) : AccountCreditListPresenter(
    securPassRepository, scheduler, userDisplayFeaturesDao, configuration, transferCreationUseCase, tagManager
) {

    override fun getAccountsSource(): Single<List<TransferAccount>> = transferCreationUseCase.creditorAccounts()

    override fun isSecurPassEnabled(): Boolean = true

    override fun initializeView() {
        tagManager.tag("virements_application_Pageload_modal-verslecompte")
    }
}
