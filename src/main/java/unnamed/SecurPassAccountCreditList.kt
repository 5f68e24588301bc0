/*
 * Specialises AccountCreditListPresenter. It forwards every dependency to the parent, loads
 * creditor accounts for the IP transfer type only, reports secure-pass status from a local flag,
 * and sends a page-load analytics tag when the view initialises.
 */
package unnamed

import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.AccountCreditListPresenter
import io.reactivex.rxjava3.core.Single

class SecurPassAccountCreditList(
    securPassRepository: SecurPassStatusRepository,
    scheduler: SchedulerProvider,
    userDisplayFeaturesDao: FeatureDisplayStore,
    configuration: AppConfiguration,
    transferCreationUseCase: TransferCreationUseCase,
    tagManager: AnalyticsTagger,
) : AccountCreditListPresenter(
    securPassRepository,
    scheduler,
    userDisplayFeaturesDao,
    configuration,
    transferCreationUseCase,
    tagManager
) {

    /**
     * Starts false, and nothing in this class changes it.
     */
    private var secured: Boolean = false

    /**
     * Filtering by TransferType.IP limits the list the parent presenter shows to creditors valid
     * for that transfer type.
     */
    override fun getAccountsSource(): Single<List<TransferAccount>> {
        return transferCreationUseCase.getCreditorAccounts(
            CreditorsSearchCriteria(transferType = TransferType.IP)
        )
    }

    override fun isSecurPassEnabled(): Boolean = secured

    override fun initializeView() {
        // Page-load tag sent once each time the view initialises. This override does no other view
        // setup.
        tagManager.tag("virements_application_pro_Pageload_selectionverscompte")
    }
}
