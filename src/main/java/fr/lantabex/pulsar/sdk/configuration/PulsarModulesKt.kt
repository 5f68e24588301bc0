/*
 * Assembles the Koin dependency-injection modules of the SDK from caller-supplied objects and the
 * SDK's own classes. createPulsarModule builds one large module: it runs private Module extensions
 * that add settings, domain repositories, gateways, repositories, utilities, data sources,
 * services and authentication, then adds its own definitions. Qualifiers keep apart several
 * definitions of one type. Three OkHttpClient singletons and six header-source singletons are each
 * keyed by a qualifier. The HalResourceRequest data sources are factories that pick a client and
 * header source by qualifier. The other public functions each wrap one or more caller objects in a
 * small module that must be loaded with the main one for their types to resolve.
 */
package fr.lantabex.pulsar.sdk.configuration

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import java.time.Clock
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.new
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.VirtualKeypadDecoder
import fr.lantabex.pulsar.sdk.domain.digitalcommunication.NotificationCenterService
import fr.lantabex.pulsar.sdk.domain.digitalparameter.DigitalParameterConfigurer
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LogoutAlert
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LogoutController
import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker
import fr.lantabex.pulsar.sdk.utils.discreetmode.DiscreetModeController
import unnamed.AnalyticsTagger
import unnamed.platformName
import unnamed.TextKeys
import unnamed.AccessRightsRepository
import unnamed.AccessibilityRepository
import unnamed.AccountRepository
import unnamed.AccountSettingsRepository
import unnamed.ActivityLauncher
import unnamed.ActivityLayoutHandler
import unnamed.ActivityTimeoutTracker
import unnamed.AgencyRepository
import unnamed.AgentRepository
import unnamed.AgentResource
import unnamed.AlertsRepository
import unnamed.ApiFacade
import unnamed.CategoriesApiFacade
import unnamed.AppConfiguration
import unnamed.AppUpdateRepository
import unnamed.AssetReader
import unnamed.BalanceLocalDataSource
import unnamed.BudgetAccountRepository
import unnamed.BudgetBalanceRepository
import unnamed.BudgetTransactionRepository
import unnamed.CacheKeyGenerator
import unnamed.CallbackRequest
import unnamed.CardRepository
import unnamed.DspApi
import unnamed.AirshipScreenProvider
import unnamed.CardResource
import unnamed.CategoriesRepository
import unnamed.CategoryBudgetRepository
import unnamed.CompositeService
import unnamed.ConsentNoticeRepository
import unnamed.ConsentmentRepository
import unnamed.ContactRepository
import unnamed.ContextFetcher
import unnamed.ContractRepository
import unnamed.CookieConsentLauncher
import unnamed.CookieConsentManager
import unnamed.CookieConsentPresenter
import unnamed.CookieConsentStore
import unnamed.CustomerLocalDataSource
import unnamed.CustomerProfileRepository
import unnamed.CustomerSynthesisRepository
import unnamed.DataRepository
import unnamed.CustomerSynthesisViewRepository
import unnamed.CustomizedContractRepository
import unnamed.DateManager
import unnamed.DeepLinkParser
import unnamed.DeviceInfo
import unnamed.DeviceSecurityChecker
import unnamed.DevicesRepository
import unnamed.DigitalParameterLocalDataSource
import unnamed.DigitalParameterRepository
import unnamed.DocumentOcrRepository
import unnamed.DocumentRepository
import unnamed.EasyBalanceRepository
import unnamed.EligibilityRepository
import unnamed.EmailLookupRepository
import unnamed.FavoriteCriteriaRepository
import unnamed.FeatureDisplayRepository
import unnamed.FeatureRepository
import unnamed.FileDownloader
import unnamed.ForgotCredentialsRepository
import unnamed.FundingAllocationsRepository
import unnamed.HalResourceRepository
import unnamed.HalResourceRequest
import unnamed.HistoryDownloadRepository
import unnamed.HomeLoanResourceRepository
import unnamed.IbanRepository
import unnamed.ImageLoader
import unnamed.IncomeDebitingsRepository
import unnamed.InitiateSignatureBookRepository
import unnamed.IntentFactory
import unnamed.InterstitialDisplayRepository
import unnamed.InterstitialLocalDataSource
import unnamed.InterstitialNotificationRepository
import unnamed.InterstitialRepository
import unnamed.ItemsProvider
import unnamed.KeyedRegistry
import unnamed.KeyringLocalDataSource
import unnamed.KeyringService
import unnamed.LifeInsuranceRepository
import unnamed.LoanFileRepository
import unnamed.LocalizedNameComparator
import unnamed.MenigaBalanceResource
import unnamed.MenuLocalDataSource
import unnamed.FeatureProvider
import unnamed.AuthenticationIntentFactory
import unnamed.NetworkStateMonitor
import unnamed.NotificationCategoryLocalDataSource
import unnamed.NotificationCenterLocalDataSource
import unnamed.NotificationCenterRepository
import unnamed.NotificationLocalDataSource
import unnamed.InterstitialNotificationManager
import unnamed.NotificationMessageRepository
import unnamed.NotificationPreferencesRepository
import unnamed.NotificationSettingsHelper
import unnamed.NotificationSettingsLocalDataSource
import unnamed.NotificationSettingsRepository
import unnamed.OffersRepository
import unnamed.OperationTraysViewRepository
import unnamed.OperationTraysViewRepositoryImpl
import unnamed.PendingTrayValuationRepository
import unnamed.PersistentStore
import unnamed.PersonMediaRepository
import unnamed.PersonResourceRepository
import unnamed.PersonalLoanSynthesisViewRepository
import unnamed.PfmSynchronizationRepository
import unnamed.PhysicalPersonRepository
import unnamed.ProbeUserChecker
import unnamed.PromoRepository
import unnamed.PtopEnrollmentRepository
import unnamed.PulsarAuthentication
import unnamed.MessageListener
import unnamed.ProfileFlowLauncher
import unnamed.PurchaseProposalRepository
import unnamed.QueryParamsProvider
import unnamed.ReceiverList
import unnamed.ReceiverProvider
import unnamed.ResourceCache
import unnamed.ResourceRegistry
import unnamed.Router
import unnamed.SafeChecker
import unnamed.SafeStateEvaluator
import unnamed.SearchBalanceRepository
import unnamed.TransactionPrdsSearchRepository
import unnamed.SecurPassLocalDataSource
import unnamed.SecurPassRepository
import unnamed.SecurPassKeyringRepository
import unnamed.SecurPassSessionHolder
import unnamed.SecurPassStatusRepository
import unnamed.SecurityStore
import unnamed.SessionUuidHolder
import unnamed.SignatureFolderRepository
import unnamed.SslErrorPolicy
import unnamed.SslPinner
import unnamed.Storage
import unnamed.SynthesisResourceRepository
import unnamed.SynthesisViewFilterRepository
import unnamed.TagManagerPreferences
import unnamed.TimeOutListener
import unnamed.TokenCache
import unnamed.TransactionSearchRepository
import unnamed.TransactionTagsRepository
import unnamed.TransferBeneficiaryRepository
import unnamed.TransferRepository
import unnamed.TransferRepositoryImpl
import unnamed.TransferResourceRepository
import unnamed.UrlBuilder
import unnamed.UrlUtils
import unnamed.UserEventsRepository
import unnamed.UserEventsSubscriptionRepository
import unnamed.UserIdentificationDao
import unnamed.UserIdentificationLocalDataSource
import unnamed.UserIdentificationRepository
import unnamed.UserInfoReader
import unnamed.UserRepository
import unnamed.UserResource
import unnamed.UserSessionManager
import unnamed.MessageHashUserSharedPref
import unnamed.Validator
import unnamed.WebViewBridge
import unnamed.WebViewConfigurator
import unnamed.BlobManager
import unnamed.anonymousBapiDatasource
import unnamed.anonymousBapiHeaderBuilder
import unnamed.appVersionName
import unnamed.authenticatedBapiDatasource
import unnamed.authenticatedBapiHeaderBuilder
import unnamed.authenticatedSecurpassBapiDatasource
import unnamed.createCachedClient
import unnamed.createClient
import unnamed.bpceHeaderBuilder
import unnamed.menigaAuthenticatedBapiHeaderBuilder
import unnamed.notConnectedHeaderBuilder
import unnamed.offlineBapiDatasource
import unnamed.offlineBapiHeaderBuilder
import unnamed.okhttpClientDefault
import unnamed.okhttpClientImage
import unnamed.okhttpSignatureWebview

/**
 * Registers PulsarAuthentication as one shared instance; singleOf resolves each constructor
 * parameter from the graph by its type.
 */
private fun Module.addPulsarAuthenticationModule() {
    singleOf(::PulsarAuthentication)
}

/**
 * Wraps the caller's launcher as a singleton, so every request for ProfileFlowLauncher gets that
 * exact object; nothing here creates one, so this module must be loaded for that type to resolve.
 */
fun createLoginAuthentModule(loginAuthentProvider: ProfileFlowLauncher): Module = module {
    single { loginAuthentProvider }
}

/**
 * Same pattern as the login module: the caller's KeyedRegistry instance becomes the only
 * definition of that type in this module.
 */
fun createCacheCallBackModule(cacheCallBack: KeyedRegistry): Module = module {
    single { cacheCallBack }
}

/**
 * The caller supplies the configuration, pinner, cookie bridge, SSL error policy and any number of
 * interceptors; the interceptors reach only the default and image clients built in
 * addOkHttpModule. Definitions written as SomeDefinition(this, it) receive the resolving Koin
 * scope and the injection parameters, and build their instance from those.
 */
fun createPulsarModule(
    pulsarConfiguration: AppConfiguration,
    sslPinner: SslPinner,
    cookieManager: WebViewBridge,
    sslErrorProceedHandler: SslErrorPolicy,
    vararg interceptors: Interceptor
): Module = module {
    // These helpers are extensions on this same Module, so their definitions share one namespace
    // with the ones below and are loaded together.
    addSettingsModule()
    addPulsarDomainModule()
    addGatewayModule()
    addRepositoryModule()
    addUtilityModule()
    addDataSourceModule()
    addServiceModule()
    addPulsarAuthenticationModule()

    // Stored under the appVersionName qualifier, so a plain String request does not find it;
    // orEmpty turns a null versionName into an empty string instead of failing.
    single(appVersionName) {
        get<Context>().packageManager.getPackageInfo(get<Context>().packageName, 0).versionName.orEmpty()
    }
    // The object passed in is also captured directly by the closures for Router, UrlBuilder and
    // ConfigurationDefinition, so those read this parameter rather than resolving
    // AppConfiguration.
    single { pulsarConfiguration }
    // The route templates of the current environment (the bank selection may replace it).
    factory<Router> { pulsarConfiguration.environment }
    single { cookieManager }
    singleOf(::DeviceInfo)
    // Singleton built once from the scope and the parameters of its first resolution; parameters
    // passed on later requests are ignored.
    single { SchedulerProviderFactory(this, it) }

    // Adds the three qualified OkHttpClient singletons; the interceptors are passed on as an
    // array.
    addOkHttpModule(sslPinner, interceptors)

    // CookieJar reads and writes through the same WebViewBridge singleton, so cookies of OkHttp
    // and of the web views live in one store.
    single<CookieJar> { CookieJarSingleDefinition(this, it) }
    // One ObjectMapper with default Jackson settings is shared by everything that injects it.
    single { ObjectMapper() }
    single { DefaultComponentProvider(this, it) }
    single { HttpClientServiceProvider(this, it) }
    factory<FileDownloader> { FileCacheProvider(this, it) }
    // bind makes the same singleton answer both SecurPassKeyringRepository and KeyringService
    // requests, so they share state.
    singleOf(::SecurPassKeyringRepository) bind KeyringService::class
    // A new UrlBuilder per injection, always over the configuration captured above.
    factory { UrlBuilder(pulsarConfiguration) }
    // ConfigurationDefinition is built once here, when the module is created, and Koin invokes it
    // anew on each injection.
    factory(definition = ConfigurationDefinition(pulsarConfiguration))
    factoryOf(::AgentResource)
    // The caller's SSL error policy, returned unchanged to every consumer.
    single { sslErrorProceedHandler }
    factoryOf(::UserResource)
    factoryOf(::CardResource)
    // The unqualified data source is the authenticated one the sibling definitions name.
    factory { get<HalResourceRequest>(authenticatedBapiDatasource) }
    factoryOf(::UserEventsSubscriptionRepository)
    factoryOf(::WebViewConfigurator)
    factoryOf(::BlobManager)
    singleOf(::NotificationSettingsHelper)
    singleOf(::SecurPassSessionHolder)
    factoryOf(::HistoryDownloadRepository)
    // The keypad decoder reads its digit templates from the app's assets.
    single(definition = AuthCallbacksSingleDefinition)
    singleOf(::SessionUuidHolder)
    // Single instance, so the session timeout state is shared by all consumers.
    single { SessionTimeoutManagerDefinition(this, it) }
    // The registry the app's data-source providers are added to (BlueB2BApp.registerProviders).
    single { Request2SingleDefinition(this, it) }
    // What the application and its first screen resolve at start (BlueB2BApp, StartupPresenter).
    single { EmptyStateProvider(this, it) }
    single { SessionManagerProvider(this, it) }
    single { NetworkCacheProvider(this, it) }
    // A factory: a fresh instance per injection, built with that injection's parameters.
    factory { OneDependencyFactoryDefinition(this, it) }
    singleOf(::Storage)
    singleOf(::SecurityStore)
    singleOf(::PersistentStore)
    singleOf(::ApiFacade)
    singleOf(::CategoriesApiFacade)
    // Named like a factory but registered as a singleton, so it is built only once.
    single { SimpleFactoryDefinition2(this, it) }
    singleOf(::TokenCache)
    // Definitions of this package that no module registered, though the SDK's classes take their
    // types (view models their ModelSource, ResourceCache its TimeProvider, the tutorials their
    // FeatureDisplayStore, the risk session its EcrIdProvider, the Tealium tracker its holder).
    single(definition = ModelSourceFactory)
    single(definition = TimeProviderFactory)
    single(definition = ContextualFactoryProvider)
    single(definition = ConfigurationWrapperProvider)
    single(definition = ApplicationManagerProvider)
    single(definition = ExpiringCacheFactory)
    single(definition = PhysicalPersonCivilStatusModuleProvider)
    single(definition = PersonMediaServiceProvider)
    single(definition = ServiceTripleSingleDefinition)
    single(definition = TransferRepository2Provider)
    single(definition = TransferWiseRepositoryProvider)
    single(definition = PrimaryServiceProvider)
    single(definition = AccountServiceDefinition)
    single(definition = LifeInsuranceEligibilityRepositoryProvider)
    single(definition = TertiaryServiceProvider)
    single(definition = AuthenticationManagerDefinition)
    single(definition = WaitingRoomStatusRepositoryFactory)
    single(definition = SecurPassServiceFactory)
    single(definition = SecurPassStatusProviderDefinition)
    single(definition = UserDataStoreFactory)
    single(definition = ConnectorDefinition)
    single(definition = NotificationSingleDefinition)
    singleOf(::AirshipScreenProvider)
    factory(definition = ContextFactoryDefinition)
    // The web view screens ask for their presenter by its contract.
    factory(definition = WebViewFactoryDefinition)
    // Definitions of this package that no module registered, though the transaction, coach, income
    // debitings and operation trays repositories, the support request and the digital card take
    // their types.
    single(definition = NavigationServiceDefinition)
    singleOf(::MenigaBalanceResource)
    single(definition = ProfileServiceDefinition)
    single(definition = SessionManagerDefinition)
    single(definition = SessionDefinition)
    single(definition = DeviceInfoProviderFactory)
    factory(definition = BasicComponentProvider)
    singleOf(::UserSessionManager)
    singleOf(::MessageHashUserSharedPref)
    // The brand in the interstitial's address is the build variant's, as the home presenter's.
    single { InterstitialRepository(get(), get(), get(), androidContext().getString(TextKeys.brand_build_variant)) }
    factoryOf(::ContextFetcher)
    factoryOf(::DateManager)
    // systemDefaultZone fixes the zone when the singleton is first built, so a later change of
    // device time zone is not seen through this Clock.
    single { Clock.systemDefaultZone() }
    singleOf(::DeviceSecurityChecker)
    factoryOf(::Validator)
    singleOf(::LogoutController)
    factoryOf(::LogoutAlert)
    factoryOf(::ItemsProvider)
    singleOf(::NetworkStateMonitor)
    singleOf(::DeepLinkParser)
    // The tracker singleton is also bound to AnalyticsTagger, so code that asks for the interface
    // gets this same instance.
    single { TealiumTagTrackerDefinition(this, it) } bind AnalyticsTagger::class
}

/**
 * Registers utilities and user storage classes; the factoryOf entries give a fresh object per
 * injection, the singleOf and single entries one shared instance.
 */
private fun Module.addServiceModule() {
    factoryOf(::UrlUtils)
    single { CustomerSynthesisDefinition(this, it) }
    singleOf(::AssetReader)
    singleOf(::TagManagerPreferences)
    factoryOf(::UserIdentificationDao)
    singleOf(::UserRepository)
    // Singleton definition fed with the scope and first-call parameters, like the other provider
    // definitions.
    single { LoginUserSharedPrefProvider(this, it) }
    factoryOf(::UserInfoReader)
    factoryOf(::LocalizedNameComparator)
}

/**
 * Registers shared helpers, mostly singletons: the interstitial, cookie consent, resource cache
 * and parameter configuration pieces that several screens use together.
 */
private fun Module.addUtilityModule() {
    singleOf(::DataRepository)
    singleOf(::DiscreetModeController)
    single { SensorManagerSingleDefinition(this, it) }
    // Its String is the platform name (InterstitialNotificationRepositoryProvider).
    single { InterstitialNotificationRepository(get(), get(), get(platformName)) }
    // One manager keeps the interstitial handlers that registerHandlers adds.
    singleOf(::InterstitialNotificationManager)
    singleOf(::CookieConsentStore)
    singleOf(::CookieConsentManager)
    // The home screen asks it for the cookie consent popup.
    factoryOf(::CookieConsentLauncher)
    // The cookie consent customisation screen injects this presenter by its class.
    factoryOf(::CookieConsentPresenter)
    // One screen tracker serves every screen.
    single { WrapperProvider(this, it) }
    // Registered only under the ResourceRegistry type: asking Koin for ResourceCache itself does
    // not resolve this definition.
    single<ResourceRegistry> { ResourceCache(get(), get()) }
    singleOf(::CacheKeyGenerator)
    singleOf(::DigitalParameterConfigurer)
    singleOf(::AccessibilityChecker)
    singleOf(::NotificationCenterService)
    singleOf(::ProbeUserChecker)
    singleOf(::PfmSynchronizationRepository)
}

/**
 * Each injection gets a new ReceiverList, but all of them wrap the same list the caller passed in.
 */
fun createReceiversModule(receivers: List<MessageListener>): Module = module {
    factory<ReceiverProvider> { ReceiverList(receivers) }
}

/**
 * The layout handler is a factory yet returns the same captured object every time. The
 * CompositeService singleton is bound to five interfaces, so each of them resolves to that one
 * instance.
 */
fun createNavigationModule(navigationContract: ActivityLayoutHandler, navigationProvider: CompositeService): Module = module {
    factory { navigationContract }
    single { navigationProvider } binds arrayOf(
        IntentFactory::class,
        QueryParamsProvider::class,
        ActivityLauncher::class,
        AuthenticationIntentFactory::class,
        FeatureProvider::class
    )
}

/**
 * Registers the domain repositories, almost all as singletons whose constructor dependencies are
 * resolved by type; only the entries noted below choose a qualified data source or go through a
 * definition.
 */
private fun Module.addPulsarDomainModule() {
    singleOf(::AccountRepository)
    singleOf(::NotificationCenterRepository)
    singleOf(::InitiateSignatureBookRepository)
    singleOf(::CustomerSynthesisRepository)
    singleOf(::NotificationMessageRepository)
    singleOf(::CardRepository)
    singleOf(::DspApi)
    // the digital parameters are read at the start, before any sign-in: the anonymous client
    single { DigitalParameterRepository(get(), get(), get(anonymousBapiDatasource)) }
    // Built from the scope and first-call parameters, so every consumer shares the one cached
    // repository.
    single { CachedDigitalParameterRepositoryFactory(this, it) }
    singleOf(::DocumentOcrRepository)
    // the login home reads the quick balance before any log in: the offline client (its definition)
    single { EasyBalanceRepositoryDefinition(this, it) }
    singleOf(::AgencyRepository)
    singleOf(::EmailLookupRepository)
    singleOf(::InterstitialDisplayRepository)
    singleOf(::ConsentNoticeRepository)
    singleOf(::LifeInsuranceRepository)
    singleOf(::ContractSynthesisService)
    singleOf(::PromoRepository)
    singleOf(::FeatureDisplayRepository)
    // Only the bind makes the implementation reachable through its interface; both types share the
    // singleton.
    singleOf(::OperationTraysViewRepositoryImpl) bind OperationTraysViewRepository::class
    single { AgencyLocalSourceProvider(this, it) }
    single { AgencyApiProvider(this, it) }
    singleOf(::ForgotCredentialsRepository)
    singleOf(::PendingTrayValuationRepository)
    singleOf(::SynthesisResourceRepository)
    singleOf(::PersonResourceRepository)
    singleOf(::AppUpdateRepository)
    singleOf(::CustomizedContractRepository)
    singleOf(::PtopEnrollmentRepository)
    singleOf(::SynthesisViewFilterRepository)
    singleOf(::ConsentmentRepository)
    singleOf(::UserIdentificationRepository)
    singleOf(::CustomerSynthesisViewRepository)
    singleOf(::HomeLoanResourceRepository)
    singleOf(::BudgetBalanceRepository)
    singleOf(::FundingAllocationsRepository)
    singleOf(::PersonalLoanSynthesisViewRepository)
    singleOf(::OffersRepository)
    singleOf(::SecurPassStatusRepository)
    singleOf(::SearchBalanceRepository)
    // The account PRD transaction search that CurrencyAccountBapiRepository reads.
    singleOf(::TransactionPrdsSearchRepository)
    singleOf(::CategoriesRepository)
    singleOf(::AccessRightsRepository)
    singleOf(::TransactionTagsRepository)
    singleOf(::ContractRepository)
    singleOf(::CustomerProfileRepository)
    singleOf(::DevicesRepository)
    singleOf(::IncomeDebitingsRepository)
    singleOf(::HalResourceRepository)
    singleOf(::TransactionSearchRepository)
    singleOf(::IbanRepository)
    singleOf(::FavoriteCriteriaRepository)
    singleOf(::AgentRepository)
    singleOf(::DocumentRepository)
    singleOf(::FeatureRepository)
    singleOf(::BudgetTransactionRepository)
    singleOf(::PersonMediaRepository)
    singleOf(::ContactRepository)
    singleOf(::AlertsRepository)
    singleOf(::SignatureFolderRepository)
    // As with the operation trays, the implementation is shared under both its own type and
    // TransferRepository.
    singleOf(::TransferRepositoryImpl) bind TransferRepository::class
    singleOf(::LoanFileRepository)
    singleOf(::UserEventsRepository)
    singleOf(::AccountSettingsRepository)
    singleOf(::SecurPassRepository)
    singleOf(::CategoryBudgetRepository)
    singleOf(::NotificationSettingsRepository)
    singleOf(::BudgetAccountRepository)
    singleOf(::NotificationPreferencesRepository)
    singleOf(::EligibilityRepository)
    singleOf(::TransferBeneficiaryRepository)
    singleOf(::TransferResourceRepository)
    singleOf(::PhysicalPersonRepository)
    singleOf(::PurchaseProposalRepository)
}

/**
 * Registers the qualified HalResourceRequest factories plus the unqualified CallbackRequest one.
 */
private fun Module.addSettingsModule() {
    // Each qualifier yields a fresh HalResourceRequest per injection. Every instance wraps the
    // singleton header source of the matching qualifier, so all data sources of one kind share
    // header state.
    factory(authenticatedBapiDatasource) {
        // The two URL functions call get on each invoke rather than once at construction, so a
        // replaced environment is picked up by an existing data source. The default OkHttp client
        // is used; the unqualified get resolves one more dependency by type.
        HalResourceRequest(
            object : () -> String {
                override fun invoke(): String = get<AppConfiguration>().environment.coreConfig.urlResourceServer
            },
            object : () -> String {
                override fun invoke(): String = get<AppConfiguration>().environment.coreConfig.baseUrl
            },
            get(okhttpClientDefault),
            get(),
            get(authenticatedBapiHeaderBuilder)
        )
    }
    // Anonymous and offline data sources are also built per injection, by their definitions from
    // the scope and parameters.
    factory(anonymousBapiDatasource) { AnonymousHalResourceRequestDefinition(this, it) }
    factory(offlineBapiDatasource) { OfflineHalResourceRequestDefinition(this, it) }
    // CallbackRequest always goes through the not-connected headers, whatever the session state.
    factory { CallbackRequestDefinition(this, it) }
}

private fun Module.addGatewayModule() {
    // Each qualifier gets its own HeadersSource singleton. State set on one source is never seen
    // through another qualifier. This module registers no unqualified HeadersSource, so resolving
    // one without a qualifier fails here.
    single(bpceHeaderBuilder) { RequestHeaderProviderDefinition(this, it) }
    single(authenticatedBapiHeaderBuilder) { GatewayDefinition(this, it) }
    single(notConnectedHeaderBuilder) { EmptyServiceDefinition(this, it) }
    single(anonymousBapiHeaderBuilder) { NamedGatewayDefinition(this, it) }
    single(offlineBapiHeaderBuilder) { SecondaryGatewayDefinition(this, it) }
    single(menigaAuthenticatedBapiHeaderBuilder) { WrappedStoreProvider(this, it) }
}

/**
 * The interceptor array is copied to a list once, when the module is built, and that one list is
 * given to both the default and the image client.
 */
private fun Module.addOkHttpModule(sslPinner: SslPinner, interceptors: Array<out Interceptor>) {
    val interceptorList = interceptors.toList()
    // The default client, pinned by the caller's pinner and carrying the interceptors; the bare
    // get() resolves one further dependency by type.
    single<OkHttpClient>(okhttpClientDefault) {
        createClient(sslPinner, get(), interceptorList)
    }
    // Same pinner and interceptors, but built by createCachedClient; it is keyed as the image
    // client.
    single<OkHttpClient>(okhttpClientImage) {
        createCachedClient(sslPinner, get(), interceptorList)
    }
    // A plain OkHttpClient with library defaults: it gets neither the pinner nor the caller's
    // interceptors.
    single<OkHttpClient>(okhttpSignatureWebview) {
        OkHttpClient()
    }
}

/**
 * Registers the local data sources as singletons, so each kind of stored data has one owner for
 * the process.
 */
private fun Module.addDataSourceModule() {
    singleOf(::UserIdentificationLocalDataSource)
    singleOf(::NotificationLocalDataSource)
    singleOf(::BalanceLocalDataSource)
    singleOf(::NotificationSettingsLocalDataSource)
    singleOf(::InterstitialLocalDataSource)
    singleOf(::CustomerLocalDataSource)
    singleOf(::DigitalParameterLocalDataSource)
    singleOf(::NotificationCenterLocalDataSource)
    singleOf(::NotificationCategoryLocalDataSource)
    singleOf(::MenuLocalDataSource)
}

/**
 * The module is empty: loading it adds no definitions.
 */
fun createPulsarSdkModule(): Module = module {
}

/**
 * Registers the SecurPass and safety-check singletons and the SecurPass-specific data source
 * factory.
 */
private fun Module.addRepositoryModule() {
    singleOf(::KeyringLocalDataSource)
    singleOf(::SafeChecker)
    singleOf(::SecurPassLocalDataSource)
    singleOf(::SafeStateEvaluator)
    // A separate qualifier from authenticatedBapiDatasource, with headers that follow the legacy
    // SecurPass state.
    factory(authenticatedSecurpassBapiDatasource) { StateAwareHalResourceRequestDefinition(this, it) }
}

/**
 * Registers the timeout tracker as a singleton next to the caller's listener, so both come from
 * the same loaded module.
 */
fun createTimeOutModule(timeOutListener: TimeOutListener): Module = module {
    singleOf(::ActivityTimeoutTracker)
    single { timeOutListener }
}
