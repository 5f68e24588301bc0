/*
 * Specializes CreditorListPresenter for payees. It supplies the payee search source, the
 * empty-list header, the screen's text resources and navigation keys, and the rules that switch
 * search and IBAN scanning on. pageSize and debounceDuration are passed to the base class
 * unchanged.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class PayeeListPresenter(
        scheduler: SchedulerProvider,
        configuration: AppConfiguration,
        private val payeeUseCase: PayeeRepositoryImpl,
        payeeCreationUseCase: PayeeValidationUseCase,
        tagManager: AnalyticsTagger,
        private val userDisplayFeaturesDao: FeatureDisplayStore,
        pageSize: Int,
        debounceDuration : Long
) : CreditorListPresenter(scheduler, configuration, payeeCreationUseCase, tagManager, pageSize, debounceDuration) {
    private val headerConfig =
        AccountDebitListInfo.PAYEE_LIST.run { PayeeListUiModel.EmptyList(titleRes, infoRes, imageRes) }


    private var actionConfig = UiConfiguration(
        titleRes = UiResources.payeeListPrimary,
        queryHintRes = UiResources.payeeListSecondary,
        buttonRes = UiResources.payeeListTertiary,
        flags = UiResources.payeeListFourth,
        step = UiResources.payeeListFifth,
        navigationKey = NavigationKey.TRANSFER_NEW_PAYEE,
        messageNavigationKey = NavigationKey.TRANSFER_PAYEE_DETAIL
    )

    /**
     * Search is offered only when the PAYEE_LIST_ONBOARDING feature is off and the user profile is
     * not professional.
     */
    override fun hasPayeeSearchEnabled(): Boolean =
        !userDisplayFeaturesDao.isFeatureEnabled("PAYEE_LIST_ONBOARDING") && !configuration.userProfile.isProfessional()

    /**
     * Built anew on each read, always from offset 0 with pageSize items and the query current at
     * that moment.
     */
    override val pageSource: Single<Pair<Boolean, List<Payee>>>
        get() = payeeUseCase.searchPayees(pageSize, 0, query)
    
    override val emptyStateModel: PayeeListUiModel.EmptyList get() = headerConfig

    override val uiConfiguration: UiConfiguration get() = actionConfig

    /**
     * Follows whether the configuration has the ADD_PAYEE transfer feature.
     */
    override fun isIbanScanEnabled() = configuration.hasFeature(TransferFeature.ADD_PAYEE)
}
