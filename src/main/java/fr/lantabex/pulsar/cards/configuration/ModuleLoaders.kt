package fr.lantabex.pulsar.cards.configuration

import org.koin.core.module.Module

/**
 * The card definitions, grouped by screen flow, each group declared in the module handed in.
 * Services, repositories and use cases are single; presenters and view models are built per screen.
 */
internal object ModuleLoaders {

    fun pairServiceModule(module: Module) {
        module.factory(definition = PairServiceDefinition)
        module.factory(definition = CardPairFactory)
    }

    fun cardBalanceServiceModule(module: Module) {
        module.single(definition = CardBalanceServiceSingleton)
        module.single(definition = ThresholdsUseCaseFactory)
        module.factory(definition = BalanceThresholdFactory)
        module.factory(definition = ProgressThresholdFactory)
        module.factory(definition = ThresholdDefinition)
        module.factory(definition = ThresholdDetailsFactory)
        module.factory(definition = ThresholdResultDefinition)
        module.factory(definition = ThresholdSelectionDefinition)
        module.factory(definition = IncreaseThresholdDefinition)
        module.factory(definition = ParentChildThresholdFactory)
        module.factory(definition = ParentChildModificationDefinition)
    }

    fun blockingDisclaimerModule(module: Module) {
        module.factory(definition = BlockingDisclaimerDefinition)
        module.factory(definition = DisclaimerDigitalDefinition)
    }

    fun cardSupportModule(module: Module) {
        module.single(definition = SingleCardApiDefinition)
        module.single(definition = CardRepositoryDefinition)
        module.single(definition = CardUseCaseDefinition)
        module.single(definition = EmptyServiceDefinition)
        module.single(definition = MobPayRepositoryDefinition)
        module.single(definition = MobilePaymentCardManagerDefinition)
        module.single(definition = NfcManagerFactory)
        module.single(definition = SecretCodeDecoderDefinition)
        module.single(definition = PromoBenefitsStoreDefinition)
        module.single(definition = PreferencesDefinition)
        module.single(definition = FraudAlertManagerDefinition)
        module.single(definition = OnboardingCardsFeatureDefinition)
        module.single(definition = SingleCardSettingsDefinition)
        module.factory(definition = CardSupportFactory)
        module.factory(definition = CardUseCaseFactoryDefinition)
        module.factory(definition = CardServiceDefinition)
        module.factory(definition = CardStatusDefinition)
    }

    fun blockingResultModule(module: Module) {
        module.factory(definition = BlockingResultDefinition)
    }

    fun cardStrategyModule(module: Module) {
        module.factory(definition = CardStrategyFactory)
        module.factory(definition = ManageDefinition)
        module.factory(definition = ManageListFactory)
        module.factory(definition = MenuViewModelFactory)
        module.factory(definition = CardInfoDetailViewModelFactory)
        module.factory(definition = FeatureNotAllowedFactory)
        module.factory(definition = FaqFactory)
        module.factory(definition = InsuranceFactory)
        module.factory(definition = VisaBenefitsFactory)
        module.factory(definition = ContractDefinition)
        module.factory(definition = DigitalCardFactory)
        module.factory(definition = DigitalCardViewModelFactory)
        module.factory(definition = EulaViewModelFactory)
        module.factory(definition = SecretCodeFactory)
        module.factory(definition = OnboardingPagerFactory)
    }

    fun orderResultModule(module: Module) {
        module.factory(definition = OrderResultDefinition)
    }

    fun blockingViewModelModule(module: Module) {
        module.factory(definition = BlockingViewModelDefinition)
        module.single(definition = CardServiceSingleton)
    }

    fun resultSupplierModule(module: Module) {
        module.factory(definition = ResultSupplierDefinition)
        module.factory(definition = FraudAlertListDefinition)
        module.factory(definition = FraudAlertConfirmationDefinition)
        module.factory(definition = FraudAlertSignalFactory)
        module.factory(definition = DoubtRemovalFactoryDefinition)
        module.factory(definition = PhishingPreventionFactory)
    }

    fun cardOptionsModule(module: Module) {
        module.factory(definition = CardOptionsFactory)
        module.factory(definition = SamsungCardFactoryDefinition)
        module.factory(definition = SamsungConfirmationDefinition)
        module.factory(definition = SamsungVerificationFactory)
    }

    fun cardCoordinatorModule(module: Module) {
        module.factory(definition = CardCoordinatorFactory)
    }
}
