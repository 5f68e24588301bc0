/*
 * Wires the SecurPass feature into Koin. The object exposes a module built from a separate
 * declaration, plus three public install functions that each add one group of definitions to a
 * given Module. Presenter-like types are registered as factories, so each resolution builds a new
 * instance, while repositories, managers and shared view models are registered as singles and
 * reused. The nested factory objects follow Koin's definition signature: they pull collaborators
 * from the resolving Scope and read caller-supplied values from ParametersHolder by index. Because
 * factories resolve singles through the scope, the singles they need must be available in the same
 * Koin context when a presenter is requested.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import fr.lantabex.pulsar.securpass.ui.biometric.activatebiometric.ActivateBiometricPresenter
import fr.lantabex.pulsar.securpass.ui.card.VerifyCardViewModel
import fr.lantabex.pulsar.securpass.ui.changepin.ChangePinPresenter
import fr.lantabex.pulsar.securpass.ui.enrolment.EnrolmentPresenter
import fr.lantabex.pulsar.securpass.ui.home.SecurPassHomePresenter
import fr.lantabex.pulsar.securpass.ui.pin.PinPresenterContract
import fr.lantabex.pulsar.securpass.ui.validation.inband.InbandValidationPresenter
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.registry.ScopeRegistry

object SecurpassDiModule {

    /**
     * Built once, when the object is first accessed, by having Koin apply
     * SecurpassModuleDeclaration to a new Module.
     */
    val module: Module = org.koin.dsl.module(moduleDeclaration = SecurpassModuleDeclaration)

    /**
     * Factories create a new presenter on every get or inject, so no presenter state survives
     * between screens that resolve them separately.
     */
    private fun registerFactories(module: Module) {
        module.factory<SecurPassSettingsPresenterContract>(definition = SettingsViewModelDefinition.INSTANCE)

        module.factory<SecurPassFaqPresenterContract>(definition = FaqViewModelFactory)

        module.factory<SecurPassTransferPresenterContract>(definition = TransferViewModelFactory)

        module.factory<SecurPassOnBoardingPresenterContract>(definition = OnboardingViewModelFactory)

        module.factory<DatePickerView>(definition = SecurPassMockPresenterFactory)

        module.factory<EnrolmentSuccessView>(definition = EnrolmentViewModelFactory2)

        // Resolving LoadingView requires a BiometricAction as the first parameter, because
        // PinFlowFactory picks the implementation from it.
        module.factory<LoadingView>(definition = PinFlowFactory)

        // Callers must pass an EnrolmentOriginType and then a Boolean, in that order, as
        // parameters when resolving this contract.
        module.factory<SecurPassEnrolmentPresenterContract>(definition = EnrolmentViewModelFactory)

        module.factory<SecurPassOnboardingView>(definition = HomeViewModelFactory)

        module.factory<ChangePinPresenterContract>(definition = ChangePinViewModelFactory)

        module.factory<TitledScreenView>(definition = InBandValidationFactory)

        module.factory<ActivateBiometricPresenterContract>(definition = ActivateBiometricViewModelFactory)

        module.factory<NotificationOnboardingPresenterContract>(definition = FlaggedFactoryDefinition.INSTANCE)

        module.factory<VerifyCardViewModel>(definition = CardViewModelDefinition.INSTANCE)

        module.factory<ErrorMessageView>(definition = FraudViewModelDefinition.INSTANCE)

        module.factory<DialogView>(definition = FraudDetectorDefinition.INSTANCE)

        module.factory<SecurPassFraudPresenterContract>(definition = FactoryWithBooleanDefinition.INSTANCE)

        module.factory<OtpSmsContract.Presenter>(definition = SmsViewModelDefinition.INSTANCE)

        module.factory<NotificationActionView>(definition = ForgotPasswordDefinition.INSTANCE)

        module.factory<PinPresenterContract>(definition = PinViewModelDefinition.INSTANCE)

        module.factory<SecurpassConfirmationPresenterContract>(definition = SingleDependencyFactoryDefinition.INSTANCE)

        module.factory<SecurPassFriendlyNamePresenterContract>(definition = FriendlyNameDefinition.INSTANCE)

        module.factory<SecurPassBlockedContract>(definition = BlockedViewModelDefinition.INSTANCE)

        module.factory<BiometricEnrolmentPresenterContract>(definition = BiometricEnrolmentDefinition.INSTANCE)

        module.factory<IneligibleViewModelContract>(definition = IneligibleViewModelDefinition)

        module.factory<ConfirmOperationOutbandPresenterContract>(definition = OutbandValidationDefinition)

        module.factory<OutbandSuccessPresenter>(definition = OutbandAuthPresenterFactory)

        module.factory<ValidationPresenterContract>(definition = ValidationPresenterFactory)

        module.factory<Dispose>(definition = BiometricResetViewModelFactory)
    }

    /**
     * Picks the LoadingView implementation at resolution time from the action the caller passes,
     * so one binding serves several PIN flows.
     */
    private object PinFlowFactory : Function2<Scope, ParametersHolder, LoadingView> {

        /**
         * elementAt reads index 0 and fails when no parameter was supplied. For example, passing
         * BiometricAction.CHANGE_PIN yields a ConfirmationCodePresenter built from two
         * dependencies, while any other action yields a DefaultLoadingPresenter built from four.
         */
        override fun invoke(factoryContext: Scope, parameters: ParametersHolder): LoadingView {
            // The change-PIN flow gets its own implementation; every other flow shares the default one.
            return when (val pinFlow: BiometricAction = parameters.elementAt<BiometricAction>(0, BiometricAction::class)) {
                // This branch needs neither SecurPassManager nor SecurPassBiometricManager, so the change-PIN
                // flow resolves without them.
                BiometricAction.CHANGE_PIN -> ConfirmationCodePresenter(
                    factoryContext.get<SchedulerProvider>(SchedulerProvider::class, null, null),
                    factoryContext.get<AnalyticsTagger>(AnalyticsTagger::class, null, null),
                )

                else -> {
                    // Every action other than CHANGE_PIN lands here, so SecurPassManager and
                    // SecurPassBiometricManager must be resolvable for those flows.
                    DefaultLoadingPresenter(
                        factoryContext.get<SchedulerProvider>(SchedulerProvider::class, null, null),
                        factoryContext.get<SecurPassManager>(SecurPassManager::class, null, null),
                        factoryContext.get<SecurPassBiometricManager>(SecurPassBiometricManager::class, null, null),
                        factoryContext.get<AnalyticsTagger>(AnalyticsTagger::class, null, null),
                    )
                }
            }
        }
    }

    private object ActivateBiometricViewModelFactory : Function2<Scope, ParametersHolder, ActivateBiometricPresenterContract> {

        override fun invoke(factoryContext: Scope, parameters: ParametersHolder): ActivateBiometricPresenterContract {
            // Takes no caller parameters. The BiometricActivationPresenter it receives is the
            // single registered in registerServiceSingletons, so every instance built here shares
            // that one object.
            return ActivateBiometricPresenter(
                factoryContext.get<SchedulerProvider>(SchedulerProvider::class, null, null),
                factoryContext.get<BiometricActivationPresenter>(BiometricActivationPresenter::class, null, null),
                factoryContext.get<SecurPassBiometricManager>(SecurPassBiometricManager::class, null, null),
                factoryContext.get<AnalyticsTagger>(AnalyticsTagger::class, null, null),
            )
        }
    }

    private object InBandValidationFactory : Function2<Scope, ParametersHolder, TitledScreenView> {

        override fun invoke(factoryContext: Scope, parameters: ParametersHolder): TitledScreenView {
            // SecurPassTransactionRepository and SecurPassValidationViewModel are registered as
            // singles, so every in-band presenter sees the same repository and validation state.
            return InbandValidationPresenter(
                factoryContext.get<SchedulerProvider>(SchedulerProvider::class, null, null),
                factoryContext.get<SecurPassTransactionRepository>(SecurPassTransactionRepository::class, null, null),
                factoryContext.get<AnalyticsTagger>(AnalyticsTagger::class, null, null),
                factoryContext.get<SecurPassValidationViewModel>(SecurPassValidationViewModel::class, null, null),
                factoryContext.get<SecurPassBiometricManager>(SecurPassBiometricManager::class, null, null),
            )
        }
    }

    private object EnrolmentViewModelFactory : Function2<Scope, ParametersHolder, SecurPassEnrolmentPresenterContract> {

        override fun invoke(factoryContext: Scope, parameters: ParametersHolder): SecurPassEnrolmentPresenterContract {
            // Parameter order matters: index 0 is the origin type and index 1 the flag, and
            // passing them swapped fails when the values are read here.
            val type: EnrolmentOriginType = parameters.elementAt<EnrolmentOriginType>(0, EnrolmentOriginType::class)
            val booleanValue: Boolean = parameters.elementAt<Boolean>(1, Boolean::class)
            // Constructor arguments are positional. The origin type goes after AppConfiguration
            // and the flag after AnalyticsTagger, so reordering the constructor means reordering these.
            return EnrolmentPresenter(
                factoryContext.get<SchedulerProvider>(SchedulerProvider::class, null, null),
                factoryContext.get<SecurPassEnrolmentPresenter>(SecurPassEnrolmentPresenter::class, null, null),
                factoryContext.get<SecurPassManager>(SecurPassManager::class, null, null),
                factoryContext.get<PhoneStatePermissionChecker>(PhoneStatePermissionChecker::class, null, null),
                factoryContext.get<AppConfiguration>(AppConfiguration::class, null, null),
                type,
                factoryContext.get<AnalyticsTagger>(AnalyticsTagger::class, null, null),
                booleanValue,
                factoryContext.get<EnrolmentEligibilityChecker>(EnrolmentEligibilityChecker::class, null, null),
            )
        }
    }

    private object HomeViewModelFactory : Function2<Scope, ParametersHolder, SecurPassOnboardingView> {

        override fun invoke(factoryContext: Scope, parameters: ParametersHolder): SecurPassOnboardingView {
            // Built from scope dependencies only; any parameters the caller passes are ignored.
            return SecurPassHomePresenter(
                factoryContext.get<SchedulerProvider>(SchedulerProvider::class, null, null),
                factoryContext.get<SecurPassManager>(SecurPassManager::class, null, null),
                factoryContext.get<PhoneStatePermissionChecker>(PhoneStatePermissionChecker::class, null, null),
                factoryContext.get<AppConfiguration>(AppConfiguration::class, null, null),
                factoryContext.get<DeprecationChecker>(DeprecationChecker::class, null, null),
            )
        }
    }

    private object ChangePinViewModelFactory : Function2<Scope, ParametersHolder, ChangePinPresenterContract> {

        override fun invoke(factoryContext: Scope, parameters: ParametersHolder): ChangePinPresenterContract {
            // ChangePinViewModel is a single, so successive ChangePinPresenter instances work on
            // the same underlying object.
            return ChangePinPresenter(
                factoryContext.get<SchedulerProvider>(SchedulerProvider::class, null, null),
                factoryContext.get<ChangePinViewModel>(ChangePinViewModel::class, null, null),
            )
        }
    }

    /**
     * Public entry point so code holding another Module can add the presenter factories. The three
     * install functions can run in any order, because Koin resolves dependencies only when an
     * instance is requested.
     */
    fun installFactories(module: Module) {
        registerFactories(module)
    }

    /**
     * Adds the data-layer singles, such as the key store wrapper and the transaction repository,
     * which the factories and service singles look up by type.
     */
    fun installDataSingletons(module: Module) {
        registerDataSingletons(module)
    }

    /**
     * Adds the service-layer singles that most presenters above depend on, such as
     * SecurPassManager and the shared validation and PIN view models.
     */
    fun installServiceSingletons(module: Module) {
        registerServiceSingletons(module)
    }

    /**
     * Singles are created lazily on first request and then reused for the life of the Koin
     * context, so each type here has exactly one instance there.
     */
    private fun registerDataSingletons(module: Module) {
        module.single<KeyStoreWrapper>(definition = ServiceSingleDefinition.INSTANCE)

        module.single<ScreenContract>(definition = TripleDependencySingleDefinition.INSTANCE)

        module.single<SecurPassWrapper>(definition = HolderSingleDefinition.INSTANCE)

        module.single<SecurPassTransactionRepository>(definition = PairSingleDefinition.INSTANCE)

        module.single<SecurPassTransactionTranslator>(definition = EmptySingleDefinition.INSTANCE)

        module.single<SecurPassCacheResetter>(definition = TripleSingleDefinition.INSTANCE)
    }

    private fun registerServiceSingletons(module: Module) {
        // One shared instance serves the enrolment and home presenters and the default PIN flow
        // alike, so state it holds is visible to all of them.
        module.single<SecurPassManager>(definition = WrapperSingleDefinition.INSTANCE)

        // The SDK gateway asks for the push token through this listener when it registers the server.
        module.single<StringResultListener> { FcmTokenSource() }

        // The enrolment presenter factory receives this single, so every enrolment screen works
        // against the same instance.
        module.single<SecurPassEnrolmentPresenter>(definition = NineDependencySingleDefinition.INSTANCE)

        module.single<UpdateFriendlyNameUseCase>(definition = QuadSingleDefinition.INSTANCE)

        module.single<ChangePinViewModel>(definition = PinServiceSingleDefinition.INSTANCE)

        module.single<SecurPassValidationViewModel>(definition = BiometricSingleDefinition.INSTANCE)

        module.single<PendingTransactionManager>(definition = QuintSingleDefinition.INSTANCE)

        module.single<BiometricActivationPresenter>(definition = AuthSessionDefinition)

        module.single<SecurPassCloseUseCase>(definition = SecureEnrollmentDefinition)
    }
}
