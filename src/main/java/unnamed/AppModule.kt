package unnamed

import fr.lantabex.pulsar.smartwithdrawal.ui.creation.WithdrawalTokenCreationPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.creation.accounts.SmartWithdrawalAccountsPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.creation.confirmation.SmartWithdrawalTokenConfirmationPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.details.SmartWithdrawalTokenDetailPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.eula.SmartWithdrawalEulaPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.home.SmartWithdrawalHomePresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.home.historyToken.HistoryTokenPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.home.pendingToken.PendingTokenPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.subscription.information.InformationPasswordPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.subscription.password.CreationPasswordPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import fr.lantabex.pulsar.securpass.data.notification.SecurPassMessageHandler
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import kotlin.reflect.KClass
import morpho.ccmid.android.sdk.service.ICcmidTerminalService
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

/**
 * Koin resolves get() calls lazily when an instance is requested, so the order of these
 * registration calls does not change which dependency is found.
 */
val securPassKoinModule: Module = module {
    registerDataSources()
    registerAuthDefinitions()
    registerDefinitions()
}

fun Module.registerDefinitions() {
    registerMainDefinitions()
}

/**
 * The view model is a single, so it keeps the generator it received when first resolved instead of
 * getting a new one each time.
 */
fun Module.registerAuthDefinitions() {
    // The key generator is looked up by its own type and handed over as the authentication data source
    single<SmartWithdrawalViewModel> { SmartWithdrawalViewModel(get(), get<ShaKeyGenerator>(), get()) }
}

private fun Module.registerMainDefinitions() {
    // A single: one repository instance is shared by every definition here that asks for it.
    single { SmartWithdrawalRepository(get(), get()) }

    // Presenters are factories, so each resolution returns a new presenter and no instance is
    // shared between callers.
    factory<SmartWithdrawalHomeContract> {
        SmartWithdrawalHomePresenter(
            get(),
            get(),
            get()
        )
    }
    factory<SmartRetraitPageTracking> { SmartRetraitPageTracker(get(), get()) }
    factory<PendingTokenContract> {
        PendingTokenPresenter(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<HistoryTokenContract> {
        HistoryTokenPresenter(
            get(),
            get(),
            get()
        )
    }
    factory<SmartWithdrawalTokenDetailContract> {
        SmartWithdrawalTokenDetailPresenter(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<WithdrawalTokenCreationContract> {
        WithdrawalTokenCreationPresenter(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<SmartWithdrawalAccountsContract> {
        SmartWithdrawalAccountsPresenter(
            get(),
            get(),
            get()
        )
    }
    factory<SmartWithdrawalTokenConfirmationContract> {
        SmartWithdrawalTokenConfirmationPresenter(
            get(),
            get(),
            get()
        )
    }

    factory<SmartWithdrawalEulaContract> {
        SmartWithdrawalEulaPresenter(
            get(),
            get(),
            get()
        )
    }
    factory<WithdrawalConfirmationContract> { WithdrawalConfirmationPresenter(get(), get(), get()) }
    factory<CreationPasswordContract> { CreationPasswordPresenter(get(), get(), get()) }
    factory<PinContract> { PinPresenter(get(), get(), get()) }
    factory<InformationPasswordContract> { InformationPasswordPresenter(get(), get(), get()) }

    factory<SmartRetraitPageloadTracking> { SmartRetraitPageloadTracker(get(), get()) }
    factory<ConfirmationPageloadTracking> { ConfirmationPageloadTracker(get(), get()) }
    factory<ActivationPageTracking> { ActivationPageTracker(get(), get()) }
}

fun Module.registerDataSources() {
    registerDataDefinitions()
}

/**
 * As a factory, every lookup builds a new generator. androidContext() throws unless Koin was
 * started with an Android context.
 */
private fun Module.registerDataDefinitions() {
    // Files are read from the application's assets
    factory { ShaKeyGenerator(get(), get(), get(), androidContext().assets::open) }
}

/**
 * Module declaration handed to Koin as a one-argument function, matching arity 1. Every definition
 * below is bound under the root scope qualifier with no name qualifier, so callers can request
 * each type with a plain get.
 */
internal object AppModule : ArityFunction<Unit>(1), UnaryFunction<Module, Unit> {
    /**
     * Installs the shared SecurpassDiModule definitions, then 30 of its own: 29 singletons and one
     * factory. Lookups are keyed by class under the same root qualifier, so registering one of the
     * helpers' types again here would collide with it.
     */
    fun  configure(module: Module) {
        // The three helper installs run before the local blocks, so their definitions are already
        // indexed when the blocks below are added.
        SecurpassDiModule.installServiceSingletons(module)
        SecurpassDiModule.installFactories(module)
        SecurpassDiModule.installDataSingletons(module)
        // The root scope qualifier ties the singleton to the Koin application's lifetime rather
        // than to a child scope.
        val qualifier1: Qualifier = ScopeRegistry.rootScopeQualifier
        // An empty secondary type list means PinValidator can be resolved only by its own class.
        // Definition 28 shows how an extra bound type is added.
        val secondaryTypes1: List<KClass<*>> = emptyList<KClass<*>>()
        // The null argument is the name qualifier. Adding one would force every caller to pass the
        // same qualifier to get.
        val definition1: BeanDefinition<*> =
            BeanDefinition(qualifier1, PinValidator::class, null, RetryPolicyDefinition, ServiceScope.Singleton, secondaryTypes1)
        // SingleInstanceFactory keeps the first built instance and returns it on every later get.
        val factory1: SingleInstanceFactory<*> = SingleInstanceFactory(definition1)
        // Indexing by primary type is what lets scope.get(PinValidator::class, null, null) find
        // this factory.
        module.indexPrimaryType(factory1)
        // When the module is flagged created-at-start, the singleton is built eagerly at Koin
        // start instead of on first get. A constructor that throws then fails at startup.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory1)
        }
        // The returned KoinDefinition is not kept, because no extra type is bound. It is used only
        // in definition 28.
        KoinDefinition(module, factory1)
        val qualifier2: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes2: List<KClass<*>> = emptyList<KClass<*>>()
        val definition2: BeanDefinition<*> =
            BeanDefinition(qualifier2, SecurPassEnrolmentPresenter::class, null, CryptoSessionManagerDefinition, ServiceScope.Singleton, secondaryTypes2)
        val factory2: SingleInstanceFactory<*> = SingleInstanceFactory(definition2)
        module.indexPrimaryType(factory2)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory2)
        }
        KoinDefinition(module, factory2)
        val qualifier3: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes3: List<KClass<*>> = emptyList<KClass<*>>()
        // SecurPassTokenSignerDefinition resolves nothing from the scope, so this singleton has no
        // binding order requirement.
        val definition3: BeanDefinition<*> =
            BeanDefinition(qualifier3, SecurPassTokenSigner::class, null, SecurPassTokenSignerDefinition, ServiceScope.Singleton, secondaryTypes3)
        val factory3: SingleInstanceFactory<*> = SingleInstanceFactory(definition3)
        module.indexPrimaryType(factory3)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory3)
        }
        KoinDefinition(module, factory3)
        val qualifier4: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes4: List<KClass<*>> = emptyList<KClass<*>>()
        val definition4: BeanDefinition<*> =
            BeanDefinition(qualifier4, TerminalIdVerifier::class, null, TerminalIdVerifierDefinition, ServiceScope.Singleton, secondaryTypes4)
        val factory4: SingleInstanceFactory<*> = SingleInstanceFactory(definition4)
        module.indexPrimaryType(factory4)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory4)
        }
        KoinDefinition(module, factory4)
        val qualifier5: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes5: List<KClass<*>> = emptyList<KClass<*>>()
        // TransferViewModelFactory resolves PhoneStatePermissionChecker through this singleton, so
        // every transfer presenter shares one checker.
        val definition5: BeanDefinition<*> =
            BeanDefinition(qualifier5, PhoneStatePermissionChecker::class, null, PhoneStatePermissionCheckerDefinition, ServiceScope.Singleton, secondaryTypes5)
        val factory5: SingleInstanceFactory<*> = SingleInstanceFactory(definition5)
        module.indexPrimaryType(factory5)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory5)
        }
        KoinDefinition(module, factory5)
        val qualifier6: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes6: List<KClass<*>> = emptyList<KClass<*>>()
        val definition6: BeanDefinition<*> =
            BeanDefinition(qualifier6, UserParametersUpdater::class, null, SessionManagerDefinition, ServiceScope.Singleton, secondaryTypes6)
        val factory6: SingleInstanceFactory<*> = SingleInstanceFactory(definition6)
        module.indexPrimaryType(factory6)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory6)
        }
        KoinDefinition(module, factory6)
        val qualifier7: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes7: List<KClass<*>> = emptyList<KClass<*>>()
        val definition7: BeanDefinition<*> =
            BeanDefinition(qualifier7, AuthenticatorRegistry::class, null, SdkClientDefinition, ServiceScope.Singleton, secondaryTypes7)
        val factory7: SingleInstanceFactory<*> = SingleInstanceFactory(definition7)
        module.indexPrimaryType(factory7)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory7)
        }
        KoinDefinition(module, factory7)
        val qualifier8: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes8: List<KClass<*>> = emptyList<KClass<*>>()
        // ICcmidTerminalService is registered under its interface. TerminalIdVerifierDefinition
        // and PhoneStatePermissionCheckerDefinition both resolve it by that key, so changing the
        // key breaks both.
        val definition8: BeanDefinition<*> =
            BeanDefinition(qualifier8, ICcmidTerminalService::class, null, CcmidTerminalDefinition, ServiceScope.Singleton, secondaryTypes8)
        val factory8: SingleInstanceFactory<*> = SingleInstanceFactory(definition8)
        module.indexPrimaryType(factory8)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory8)
        }
        KoinDefinition(module, factory8)
        val qualifier9: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes9: List<KClass<*>> = emptyList<KClass<*>>()
        val definition9: BeanDefinition<*> =
            BeanDefinition(qualifier9, ActivationQrDecoder::class, null, DeviceIdentityDefinition, ServiceScope.Singleton, secondaryTypes9)
        val factory9: SingleInstanceFactory<*> = SingleInstanceFactory(definition9)
        module.indexPrimaryType(factory9)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory9)
        }
        KoinDefinition(module, factory9)
        val qualifier10: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes10: List<KClass<*>> = emptyList<KClass<*>>()
        val definition10: BeanDefinition<*> =
            BeanDefinition(qualifier10, ActivationCodeFormatter::class, null, RandomSourceDefinition, ServiceScope.Singleton, secondaryTypes10)
        val factory10: SingleInstanceFactory<*> = SingleInstanceFactory(definition10)
        module.indexPrimaryType(factory10)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory10)
        }
        KoinDefinition(module, factory10)
        val qualifier11: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes11: List<KClass<*>> = emptyList<KClass<*>>()
        val definition11: BeanDefinition<*> =
            BeanDefinition(qualifier11, OutbandAuthController::class, null, PinCodeValidatorDefinition, ServiceScope.Singleton, secondaryTypes11)
        val factory11: SingleInstanceFactory<*> = SingleInstanceFactory(definition11)
        module.indexPrimaryType(factory11)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory11)
        }
        KoinDefinition(module, factory11)
        val qualifier12: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes12: List<KClass<*>> = emptyList<KClass<*>>()
        val definition12: BeanDefinition<*> =
            BeanDefinition(qualifier12, PendingTransactionsPresenter::class, null, KeyManagerDefinition, ServiceScope.Singleton, secondaryTypes12)
        val factory12: SingleInstanceFactory<*> = SingleInstanceFactory(definition12)
        module.indexPrimaryType(factory12)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory12)
        }
        KoinDefinition(module, factory12)
        val qualifier13: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes13: List<KClass<*>> = emptyList<KClass<*>>()
        // BiometricResetViewModelFactory receives this shared SecurPassBiometricManager instance.
        val definition13: BeanDefinition<*> =
            BeanDefinition(qualifier13, SecurPassBiometricManager::class, null, BiometricAuthenticatorDefinition, ServiceScope.Singleton, secondaryTypes13)
        val factory13: SingleInstanceFactory<*> = SingleInstanceFactory(definition13)
        module.indexPrimaryType(factory13)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory13)
        }
        KoinDefinition(module, factory13)
        val qualifier14: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes14: List<KClass<*>> = emptyList<KClass<*>>()
        // ServiceScope.Factory: every get of ValidationInbandIntentFactory builds a fresh instance
        // through SystemInfoDefinition.
        val definition14: BeanDefinition<*> =
            BeanDefinition(qualifier14, ValidationInbandIntentFactory::class, null, SystemInfoDefinition, ServiceScope.Factory, secondaryTypes14)
        // A factory definition creates a new instance on every request, so it is never prepared at start
        val factory14: FactoryInstanceFactory<*> = FactoryInstanceFactory(definition14)
        // A factory is indexed by primary type like a singleton but keeps no instance between
        // requests.
        module.indexPrimaryType(factory14)
        KoinDefinition(module, factory14)
        val qualifier15: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes15: List<KClass<*>> = emptyList<KClass<*>>()
        val definition15: BeanDefinition<*> =
            BeanDefinition(qualifier15, SecurPassRepository3::class, null, ProtectedStorageDefinition, ServiceScope.Singleton, secondaryTypes15)
        val factory15: SingleInstanceFactory<*> = SingleInstanceFactory(definition15)
        module.indexPrimaryType(factory15)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory15)
        }
        KoinDefinition(module, factory15)
        val qualifier16: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes16: List<KClass<*>> = emptyList<KClass<*>>()
        val definition16: BeanDefinition<*> =
            BeanDefinition(qualifier16, SecurPassStatusRepository2::class, null, ApiTokenDefinition, ServiceScope.Singleton, secondaryTypes16)
        val factory16: SingleInstanceFactory<*> = SingleInstanceFactory(definition16)
        module.indexPrimaryType(factory16)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory16)
        }
        KoinDefinition(module, factory16)
        val qualifier17: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes17: List<KClass<*>> = emptyList<KClass<*>>()
        val definition17: BeanDefinition<*> =
            BeanDefinition(qualifier17, SecurpassLauncher::class, null, DeviceKeyStoreDefinition, ServiceScope.Singleton, secondaryTypes17)
        val factory17: SingleInstanceFactory<*> = SingleInstanceFactory(definition17)
        module.indexPrimaryType(factory17)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory17)
        }
        KoinDefinition(module, factory17)
        val qualifier18: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes18: List<KClass<*>> = emptyList<KClass<*>>()
        val definition18: BeanDefinition<*> =
            BeanDefinition(qualifier18, SecurPassNavigationProvider::class, null, CertificateValidatorDefinition, ServiceScope.Singleton, secondaryTypes18)
        val factory18: SingleInstanceFactory<*> = SingleInstanceFactory(definition18)
        module.indexPrimaryType(factory18)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory18)
        }
        KoinDefinition(module, factory18)
        val qualifier19: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes19: List<KClass<*>> = emptyList<KClass<*>>()
        val definition19: BeanDefinition<*> =
            BeanDefinition(qualifier19, SecurPassNotificationGate::class, null, ConfigLoaderDefinition, ServiceScope.Singleton, secondaryTypes19)
        val factory19: SingleInstanceFactory<*> = SingleInstanceFactory(definition19)
        module.indexPrimaryType(factory19)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory19)
        }
        KoinDefinition(module, factory19)
        val qualifier20: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes20: List<KClass<*>> = emptyList<KClass<*>>()
        val definition20: BeanDefinition<*> =
            BeanDefinition(qualifier20, FragmentProvider::class, null, RemoteConfigSourceDefinition, ServiceScope.Singleton, secondaryTypes20)
        val factory20: SingleInstanceFactory<*> = SingleInstanceFactory(definition20)
        module.indexPrimaryType(factory20)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory20)
        }
        KoinDefinition(module, factory20)
        val qualifier21: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes21: List<KClass<*>> = emptyList<KClass<*>>()
        val definition21: BeanDefinition<*> =
            BeanDefinition(qualifier21, ReinstallFlow::class, null, AuthProviderDefinition, ServiceScope.Singleton, secondaryTypes21)
        val factory21: SingleInstanceFactory<*> = SingleInstanceFactory(definition21)
        module.indexPrimaryType(factory21)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory21)
        }
        KoinDefinition(module, factory21)
        val qualifier22: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes22: List<KClass<*>> = emptyList<KClass<*>>()
        val definition22: BeanDefinition<*> =
            BeanDefinition(qualifier22, SecurPassOnBoardingChecker::class, null, SessionRepositoryDefinition, ServiceScope.Singleton, secondaryTypes22)
        val factory22: SingleInstanceFactory<*> = SingleInstanceFactory(definition22)
        module.indexPrimaryType(factory22)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory22)
        }
        KoinDefinition(module, factory22)
        val qualifier23: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes23: List<KClass<*>> = emptyList<KClass<*>>()
        val definition23: BeanDefinition<*> =
            BeanDefinition(qualifier23, TokenCache::class, null, TokenCacheDefinition, ServiceScope.Singleton, secondaryTypes23)
        val factory23: SingleInstanceFactory<*> = SingleInstanceFactory(definition23)
        module.indexPrimaryType(factory23)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory23)
        }
        KoinDefinition(module, factory23)
        val qualifier24: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes24: List<KClass<*>> = emptyList<KClass<*>>()
        val definition24: BeanDefinition<*> =
            BeanDefinition(qualifier24, SecurPassClearStateObserver::class, null, CryptoAdapterDefinition, ServiceScope.Singleton, secondaryTypes24)
        val factory24: SingleInstanceFactory<*> = SingleInstanceFactory(definition24)
        module.indexPrimaryType(factory24)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory24)
        }
        KoinDefinition(module, factory24)
        val qualifier25: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes25: List<KClass<*>> = emptyList<KClass<*>>()
        // This singleton is the SecurPassNotifier injected into SecurPassValidationPresenter by
        // ValidationPresenterFactory.
        val definition25: BeanDefinition<*> =
            BeanDefinition(qualifier25, SecurPassNotifier::class, null, DeviceIdentityProviderDefinition, ServiceScope.Singleton, secondaryTypes25)
        val factory25: SingleInstanceFactory<*> = SingleInstanceFactory(definition25)
        module.indexPrimaryType(factory25)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory25)
        }
        KoinDefinition(module, factory25)
        val qualifier26: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes26: List<KClass<*>> = emptyList<KClass<*>>()
        val definition26: BeanDefinition<*> =
            BeanDefinition(qualifier26, SecurPassMessageHandler::class, null, NotificationRepositoryDefinition, ServiceScope.Singleton, secondaryTypes26)
        val factory26: SingleInstanceFactory<*> = SingleInstanceFactory(definition26)
        module.indexPrimaryType(factory26)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory26)
        }
        KoinDefinition(module, factory26)
        val qualifier27: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes27: List<KClass<*>> = emptyList<KClass<*>>()
        val definition27: BeanDefinition<*> =
            BeanDefinition(qualifier27, SecurPassEnrolmentListener::class, null, RemoteConfigStoreDefinition, ServiceScope.Singleton, secondaryTypes27)
        val factory27: SingleInstanceFactory<*> = SingleInstanceFactory(definition27)
        module.indexPrimaryType(factory27)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory27)
        }
        KoinDefinition(module, factory27)
        val qualifier28: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes28: List<KClass<*>> = emptyList<KClass<*>>()
        // OutbandAuthPresenterFactory requests this queue as TransactionQueue. Without the extra
        // binding below, that lookup finds no definition.
        val definition28: BeanDefinition<*> =
            BeanDefinition(qualifier28, PendingTransactionQueue::class, null, NonceGeneratorDefinition, ServiceScope.Singleton, secondaryTypes28)
        val factory28: SingleInstanceFactory<*> = SingleInstanceFactory(definition28)
        module.indexPrimaryType(factory28)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory28)
        }
        // Also resolvable as TransactionQueue
        KoinDefinition(module, factory28).register(TransactionQueue::class)
        val qualifier29: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes29: List<KClass<*>> = emptyList<KClass<*>>()
        val definition29: BeanDefinition<*> =
            BeanDefinition(qualifier29, TokenSource::class, null, TokenSourceDefinition, ServiceScope.Singleton, secondaryTypes29)
        val factory29: SingleInstanceFactory<*> = SingleInstanceFactory(definition29)
        module.indexPrimaryType(factory29)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory29)
        }
        KoinDefinition(module, factory29)
        val qualifier30: Qualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes30: List<KClass<*>> = emptyList<KClass<*>>()
        // EnrolmentEligibilityCheckerDefinition needs AppConfiguration to be resolvable when this
        // singleton is first built.
        val definition30: BeanDefinition<*> =
            BeanDefinition(qualifier30, EnrolmentEligibilityChecker::class, null, EnrolmentEligibilityCheckerDefinition, ServiceScope.Singleton, secondaryTypes30)
        val factory30: SingleInstanceFactory<*> = SingleInstanceFactory(definition30)
        module.indexPrimaryType(factory30)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory30)
        }
        KoinDefinition(module, factory30)
    }

    /**
     * Koin calls this with the module being declared; all registration happens in configure.
     */
    override fun invoke(module: Module) {
        configure(module)
    }
}
