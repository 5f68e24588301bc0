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
    /**
     * Built once from PAYEE_LIST, so every call returns the same header instance.
     */
    private val headerConfig =
        AccountDebitListInfo.PAYEE_LIST.run { EmptyStateModel.HeaderConfig(titleRes, infoRes, imageRes) }


    private var actionConfig = UiConfiguration(
        primaryConfig = UiResources.payeeListPrimary,
        secondaryParams = UiResources.payeeListSecondary,
        tertiaryParams = UiResources.payeeListTertiary,
        fourthParams = UiResources.payeeListFourth,
        fifthParams = UiResources.payeeListFifth,
        firstNavDestination = NavDestination.TRANSFER_NEW_PAYEE,
        secondNavDestination = NavDestination.TRANSFER_PAYEE_DETAIL
    )

    /**
     * Search is enabled only when the onboarding feature is off and the user profile is not
     * professional.
     */
    override fun hasPayeeSearchEnabled(): Boolean =
        !userDisplayFeaturesDao.isFeatureEnabled("PAYEE_LIST_ONBOARDING") && !configuration.userProfile.isProfessional()

    /**
     * Always requests the first page: offset 0 with pageSize items, filtered by the current query.
     */
    override fun getPageSource(): Single<Pair<Boolean, List<Payee>>> =
            payeeUseCase.searchPayees(pageSize, 0, query)
    
    override fun getEmptyStateModel(): EmptyStateModel.HeaderConfig = headerConfig

    override fun getUiConfiguration(): UiConfiguration = actionConfig

    override fun isIbanScanEnabled() = configuration.hasFeature(TransferFeature.ADD_PAYEE)
}
