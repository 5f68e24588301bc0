/*
 * Declares Koin dependency definitions for the smart withdrawal screens and for SecurPass.
 * securPassKoinModule builds one module by running the data, auth and main registration
 * extensions, and each get() inside a definition is resolved by the parameter type it fills, only
 * when that definition is first requested. SecurpassModuleDeclaration is a function object that
 * fills a given Module: it runs three SecurpassDiModule installers, then adds its own definitions,
 * most of them singletons built from named definition values. In the smart withdrawal part,
 * presenters are factories that give a fresh instance per request, while the repository and view
 * model are singles shared for the container's life.
 */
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
import org.koin.dsl.bind
import org.koin.dsl.module
import fr.lantabex.pulsar.securpass.data.notification.SecurPassMessageHandler
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import morpho.ccmid.android.sdk.service.ICcmidTerminalService

/**
 * module {} runs the three registrations as soon as this val is initialized, and only the
 * instances are deferred. The call order does not change resolution, because each get() is looked
 * up when an instance is built, not when it is declared.
 */
val securPassKoinModule: Module = module {
    registerDataSources()
    registerAuthDefinitions()
    registerDefinitions()
}

/**
 * Public entry point that other modules can call to add the main definitions without reaching the
 * private function.
 */
fun Module.registerDefinitions() {
    registerMainDefinitions()
}

/**
 * SmartWithdrawalViewModel is a single while ShaKeyGenerator is a factory, so the view model keeps
 * the one generator that was created when the view model was first built.
 */
fun Module.registerAuthDefinitions() {
    // The key generator is looked up by its own type and handed over as the authentication data source
    single<SmartWithdrawalViewModel> { SmartWithdrawalViewModel(get(), get<ShaKeyGenerator>(), get()) }
}

private fun Module.registerMainDefinitions() {
    // One repository per Koin container, created on first request and shared by every definition
    // that resolves it.
    single { SmartWithdrawalRepository(get(), get()) }

    // Bound only to the contract type, so a request for SmartWithdrawalHomePresenter itself finds
    // no definition with that key.
    factory<FullscreenFragmentContract.Presenter> {
        SmartWithdrawalHomePresenter(
            get(),
            get(),
            get()
        )
    }
    factory<SmartWithdrawalContactPresenterContract> { SmartRetraitPageTracker(get(), get()) }
    // Each factory here builds a new presenter per request, so no presenter state carries over
    // from one request to the next.
    factory<PendingTokenActions> {
        PendingTokenPresenter(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<HistoryTokenPresenterContract> {
        HistoryTokenPresenter(
            get(),
            get(),
            get()
        )
    }
    factory<BalanceView> {
        SmartWithdrawalTokenDetailPresenter(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<WithdrawalTokenCreationPresenterContract> {
        WithdrawalTokenCreationPresenter(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<AggregationView> {
        SmartWithdrawalAccountsPresenter(
            get(),
            get(),
            get()
        )
    }
    // Registered under its own class, so callers request it as SearchHelper.
    factory { SearchHelper() }
    factory<ConfirmationPresenterContract> {
        SmartWithdrawalTokenConfirmationPresenter(
            get(),
            get(),
            get()
        )
    }

    factory<SmartWithdrawalEulaPresenterContract> {
        SmartWithdrawalEulaPresenter(
            get(),
            get(),
            get()
        )
    }
    // As above, the lookup key is the type in angle brackets, not the constructed class, and
    // callers must ask for that type.
    factory<ActionListener3> { WithdrawalConfirmationPresenter(get(), get(), get()) }
    factory<LoadingView6> { CreationPasswordPresenter(get(), get(), get()) }
    factory<PinContract> { PinPresenter(get(), get(), get()) }
    factory<InformationPasswordPresenterContract> { InformationPasswordPresenter(get(), get(), get()) }

    factory<ConfirmView2> { SmartRetraitPageloadTracker(get(), get()) }
    factory<SmartWithdrawalActivatedPresenterContract> { ConfirmationPageloadTracker(get(), get()) }
    factory<SmartWithdrawalTimeLimitPresenterContract> { ActivationPageTracker(get(), get()) }
}

fun Module.registerDataSources() {
    registerDataDefinitions()
}

/**
 * A factory, so each request builds a new generator. androidContext() throws unless an Android
 * context was given to Koin at startup, and the method reference binds AssetManager.open so the
 * generator opens files by name.
 */
private fun Module.registerDataDefinitions() {
    // Files are read from the application's assets
    factory { ShaKeyGenerator(get(), get(), get(), androidContext().assets::open) }
}

/**
 * The SecurPass module declaration, handed to Koin as a one-argument function: it installs the
 * shared SecurpassDiModule definitions, then 30 of its own, 29 singletons and one factory. Each is
 * found by its class under the root scope, with no name qualifier.
 */
internal object SecurpassModuleDeclaration : (Module) -> Unit {
    /**
     * Each named Definition value is a definition lambda whose result must fit the type in angle
     * brackets, and for a single it runs once, on first request.
     */
    fun configure(module: Module) {
        // The three helper installs run before the local definitions.
        SecurpassDiModule.installServiceSingletons(module)
        SecurpassDiModule.installFactories(module)
        SecurpassDiModule.installDataSingletons(module)
        module.single<PinValidator>(definition = RetryPolicyDefinition)
        module.single<SecurPassCredentialController>(definition = CryptoSessionManagerDefinition)
        module.single<SecurPassTokenSigner>(definition = SecurPassTokenSignerDefinition)
        module.single<TerminalIdVerifier>(definition = TerminalIdVerifierDefinition)
        // TransferViewModelFactory resolves the checker here, so every transfer presenter shares one.
        module.single<PhoneStatePermissionChecker>(definition = PhoneStatePermissionCheckerDefinition)
        module.single<UserParametersUpdater>(definition = SessionManagerDefinition)
        module.single<AuthenticatorRegistry>(definition = SdkClientDefinition)
        // Registered under its interface: TerminalIdVerifierDefinition and
        // PhoneStatePermissionCheckerDefinition both resolve it by that key.
        module.single<ICcmidTerminalService>(definition = CcmidTerminalDefinition)
        module.single<ActivationQrDecoder>(definition = DeviceIdentityDefinition)
        module.single<ActivationCodeFormatter>(definition = RandomSourceDefinition)
        module.single<OutbandAuthController>(definition = PinCodeValidatorDefinition)
        module.single<PendingTransactionsPresenter>(definition = KeyManagerDefinition)
        module.single<SecurPassBiometricManager>(definition = BiometricAuthenticatorDefinition)
        // The only factory among the local definitions: each request for
        // ValidationInbandIntentFactory runs SystemInfoDefinition again.
        module.factory<ValidationInbandIntentFactory>(definition = SystemInfoDefinition)
        module.single<SecurPassStatusSource>(definition = ProtectedStorageDefinition)
        module.single<SecurPassStatusRepository2>(definition = ApiTokenDefinition)
        // The cached status the screens read, over the Pulsar provider: it is also the legacy
        // provider the router above falls back to, so it must not read through the router.
        module.single<SecurPassStatusRepository> {
            // SafeStateFactory is constructed directly, not resolved. The fourth argument needs a
            // definition registered under the authenticatedBapiOauthManager qualifier, and the
            // second is pinned to SecurPassStatusRepository2 by its explicit type.
            SecurPassStatusRepository(get(), get<SecurPassStatusRepository2>(), SafeStateFactory(), get(authenticatedBapiOauthManager), get())
        }
        module.single<SecurpassLauncher>(definition = DeviceKeyStoreDefinition)
        module.single<SecurPassNavigationProvider>(definition = CertificateValidatorDefinition)
        module.single<SecurPassNotificationGate>(definition = ConfigLoaderDefinition)
        module.single<NotificationActivationProvider>(definition = RemoteConfigSourceDefinition)
        module.single<ReinstallFlow>(definition = AuthProviderDefinition)
        module.single<SecurPassOnBoardingChecker>(definition = SessionRepositoryDefinition)
        module.single<TokenCache>(definition = TokenCacheDefinition)
        module.single<SecurPassClearStateObserver>(definition = CryptoAdapterDefinition)
        module.single<SecurPassNotifier>(definition = DeviceIdentityProviderDefinition)
        module.single<SecurPassMessageHandler>(definition = NotificationRepositoryDefinition)
        module.single<SecurPassEnrolmentListener>(definition = RemoteConfigStoreDefinition)
        // OutbandAuthPresenterFactory requests this queue as TransactionQueue too.
        module.single<PendingTransactionQueue>(definition = NonceGeneratorDefinition).bind(TransactionQueue::class)
        module.single<TokenSource>(definition = TokenSourceDefinition)
        module.single<EnrolmentEligibilityChecker>(definition = EnrolmentEligibilityCheckerDefinition)
    }

    /**
     * Lets the object be passed wherever a (Module) -> Unit is expected, and it only forwards to
     * configure.
     */
    override fun invoke(module: Module) {
        configure(module)
    }
}
