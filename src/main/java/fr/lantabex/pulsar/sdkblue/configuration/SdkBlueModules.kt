/*
 * Builds the SDK's Koin module by hand with Koin's internal registration API, which the file-level
 * opt-in allows this file to call. Each dependency is a root-scope singleton whose BeanDefinition
 * points at a small factory object from the bottom of the file, and it is indexed under its type
 * plus, for the three headers sources and the remote call client, a qualifier. sdkBlueModule only
 * runs the five register functions, so nothing is built then; each singleton is created on its
 * first get and reused afterwards. The factories resolve their constructor arguments from the
 * calling Scope, which forms a chain: most repositories take AppRestClient, whose composite
 * headers take AuthTokenProvider, which takes AuthDataSource, while the remote call client,
 * AuthDataSource and the session data source use the wrapped headers built on the default ones.
 * Several arguments, such as OkHttpClient, ObjectMapper and AppConfiguration, are looked up by
 * types that no definition here declares.
 */
@file:OptIn(KoinInternalApi::class)

package fr.lantabex.pulsar.sdkblue.configuration

import unnamed.authenticatedBapiDatasource
import unnamed.bpceHeaderBuilder
import unnamed.okhttpClientDefault
import com.fasterxml.jackson.databind.ObjectMapper
import java.time.Clock
import okhttp3.OkHttpClient
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.scope.Scope
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.VirtualKeypadDecoder
import fr.lantabex.pulsar.sdkblue.datasource.BlueSessionDataSource
import fr.lantabex.pulsar.sdkblue.datasource.auth.AuthDataSource
import unnamed.ActionCallback3
import unnamed.AppConfiguration
import unnamed.AppRestClient
import unnamed.AuthLoginManager
import unnamed.AuthTokenProvider
import unnamed.AuthTokenRepository
import unnamed.AuthenticationService
import unnamed.AuthorizedHeadersProvider
import unnamed.BankConfigurator
import unnamed.BlueInsuranceResourceClient
import unnamed.CipherHelper
import unnamed.CodeLabelRepository
import unnamed.ContactRequestRepository
import unnamed.ContractViewsRepository
import unnamed.DisplayableAccount
import unnamed.DocumentRepository
import unnamed.DocumentsBlueRepository
import unnamed.HalResourceRequest
import unnamed.HeaderInterceptor
import unnamed.HeadersProvider
import unnamed.HeadersSource
import unnamed.Labelled
import unnamed.IntradayFacade
import unnamed.NavigationSources
import unnamed.OutsideGroupTokenResource
import unnamed.ProfileResource
import unnamed.RemoteCallClient
import unnamed.ScreenProvider
import unnamed.ResourceRegistry
import unnamed.Router
import unnamed.SdkBlueQualifiers
import unnamed.SessionManager
import unnamed.SetPinCodeRepository
import unnamed.SmartWithdrawalDataSource
import unnamed.TrustedDeviceRepository2
import unnamed.TransactionCodesRepository
import unnamed.TrustedDeviceRepository
import unnamed.WebViewBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.definition.Kind
import org.koin.core.qualifier.named
import org.koin.core.definition.KoinDefinition
import org.koin.dsl.module
import org.koin.dsl.bind
import org.koin.core.annotation.KoinInternalApi

// Koin's root scope qualifier ("_root_"); Koin keeps ScopeRegistry.rootScopeQualifier internal.
private val rootScopeQualifier = named("_root_")

// module { } below builds this module with createdAtStart = false, so no definition is eager.
private const val createdAtStart = false

/**
 * Every definition in this file follows the same four steps: build a root-scope singleton factory,
 * index it under its primary type and qualifier, queue it for eager creation when the module asks
 * for that, and wrap it in a KoinDefinition so secondary types can be bound.
 */
private fun Module.registerCoreModules() {
    // Qualified with SdkBlueQualifiers.remoteCallClient, so only a get that passes that same
    // qualifier reaches this singleton, as RepositoryFactory does; an unqualified get for
    // RemoteCallClient finds no match among these definitions.
    val remoteCallClientSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            RemoteCallClient::class,
            SdkBlueQualifiers.remoteCallClient,
            CoreServiceFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    // Stores the factory in the module's mapping under a key made from the primary type, the
    // qualifier and the root scope qualifier; without this step the factory exists but no get can
    // reach it, and a get looks up exactly that key.
    indexPrimaryType(remoteCallClientSingle)
    // instantiate eagerly when the module is created at start
    if (createdAtStart) {
        prepareForCreationAtStart(remoteCallClientSingle)
    }
    // The KoinDefinition is needed only for chaining bind; with no secondary type it can be
    // discarded, as it is here.
    KoinDefinition(this, remoteCallClientSingle)

    // No qualifier, so this single AppRestClient is the one every repository factory
    // below receives through an unqualified get.
    val apiClientSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            AppRestClient::class,
            null,
            ApiClientFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    // Indexed with a null qualifier, so the key is the type alone and a plain get for
    // AppRestClient resolves it.
    indexPrimaryType(apiClientSingle)
    // Because createdAtStart is false, this branch is skipped, so AppRestClient and its whole
    // headers chain are first built when some repository resolves it.
    if (createdAtStart) {
        prepareForCreationAtStart(apiClientSingle)
    }
    KoinDefinition(this, apiClientSingle)

    // One shared AuthDataSource, so the token provider, the login manager and anything else
    // resolving it all work on the same instance inside one Koin context.
    val authDataSourceSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            AuthDataSource::class,
            null,
            AuthDataSourceFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(authDataSourceSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(authDataSourceSingle)
    }
    KoinDefinition(this, authDataSourceSingle)

    // The same AuthTokenProvider instance reaches both the composite headers and AuthLoginManager,
    // so a token held by the provider is the one added to authorized requests.
    val tokenProviderSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            AuthTokenProvider::class,
            null,
            AuthHelperFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(tokenProviderSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(tokenProviderSingle)
    }
    KoinDefinition(this, tokenProviderSingle)

    // The first get here also builds ProfileResource, which pulls in AppRestClient, the composite
    // headers, AuthTokenProvider and AuthDataSource, so resolving this manager can construct much
    // of the graph at once.
    val loginManagerSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            AuthLoginManager::class,
            null,
            AuthenticatorFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(loginManagerSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(loginManagerSingle)
    }
    // also resolvable as NavigationSources, the SSO provider of AuthenticationManager
    KoinDefinition(this, loginManagerSingle).bind(NavigationSources::class)

    // The factory builds a BlueSessionDataSource, but this definition indexes it under
    // ScreenProvider alone, so a get for BlueSessionDataSource does not match it.
    val navigationSourcesSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            ScreenProvider::class,
            null,
            DataSourceFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    // Keyed under ScreenProvider with no qualifier; the factory's return type is ScreenProvider as
    // well, so this key and the factory's declared result agree.
    indexPrimaryType(navigationSourcesSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(navigationSourcesSingle)
    }
    KoinDefinition(this, navigationSourcesSingle)

    // Its factory returns a BankConfigurator built from AppConfiguration alone, exposed only as
    // ActionCallback3.
    val actionCallbackSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            ActionCallback3::class,
            null,
            ServiceAdapterFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(actionCallbackSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(actionCallbackSingle)
    }
    KoinDefinition(this, actionCallbackSingle)
}

/**
 * The three definitions here share the primary type HeadersSource, so only their qualifiers keep
 * the mapping keys apart; any get for HeadersSource must name a qualifier, either one of these
 * three or bpceHeaderBuilder, which none of them covers.
 */
fun Module.registerInfraModules() {
    // Base of the headers chain: the wrapped and the composite sources both resolve this
    // singleton, so they share one HeadersProvider.
    val defaultHeadersSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            HeadersSource::class,
            SdkBlueQualifiers.defaultHeaders,
            DefaultHeadersFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(defaultHeadersSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(defaultHeadersSingle)
    }
    KoinDefinition(this, defaultHeadersSingle)

    // Read by RemoteCallClient, AuthDataSource and BlueSessionDataSource; its first get also
    // builds the default source, since its factory resolves that one.
    val wrappedHeadersSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            HeadersSource::class,
            SdkBlueQualifiers.wrappedHeaders,
            WrappedHeadersFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(wrappedHeadersSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(wrappedHeadersSingle)
    }
    KoinDefinition(this, wrappedHeadersSingle)

    // The composite source adds the token from AuthTokenProvider, so it is the one used by
    // AppRestClient for calls that need authorization.
    val compositeHeadersSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            HeadersSource::class,
            SdkBlueQualifiers.compositeHeaders,
            CompositeHeadersFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    // The third distinct key for HeadersSource; reusing the wrapped or default qualifier here
    // would give two definitions the same key.
    indexPrimaryType(compositeHeadersSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(compositeHeadersSingle)
    }
    KoinDefinition(this, compositeHeadersSingle)
}

/**
 * Three repositories, each fed by a different client: HalResourceRequest, the qualified
 * RemoteCallClient, and the unqualified AppRestClient.
 */
fun Module.registerDataModules() {
    // Unlike the other repositories, its factory takes a HalResourceRequest under
    // authenticatedBapiDatasource instead of AppRestClient.
    val setPinCodeSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            SetPinCodeRepository::class,
            null,
            CredentialsStoreFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(setPinCodeSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(setPinCodeSingle)
    }
    KoinDefinition(this, setPinCodeSingle)

    // Resolved by DataSourceFactory while it builds the session data source, so this repository
    // and its RemoteCallClient are created no later than the first ScreenProvider get.
    val contactRequestSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            ContactRequestRepository::class,
            null,
            RepositoryFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(contactRequestSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(contactRequestSingle)
    }
    KoinDefinition(this, contactRequestSingle)

    // Also the first argument of TimedServiceFactory, so AuthTokenRepository wraps this same
    // instance.
    val trustedDeviceSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            TrustedDeviceRepository2::class,
            null,
            TrustedDeviceRepositoryFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(trustedDeviceSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(trustedDeviceSingle)
    }
    KoinDefinition(this, trustedDeviceSingle)
}

/**
 * Each of the eight factories registered here takes ResourceRegistry, Router and the unqualified
 * AppRestClient, in that order, and differs only in the class it builds.
 */
fun Module.registerFeatureModules() {
    val smartWithdrawalSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            SmartWithdrawalDataSource::class,
            null,
            SmartWithdrawalFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(smartWithdrawalSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(smartWithdrawalSingle)
    }
    KoinDefinition(this, smartWithdrawalSingle)

    val documentsBlueSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            DocumentsBlueRepository::class,
            null,
            DocumentsBlueFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(documentsBlueSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(documentsBlueSingle)
    }
    KoinDefinition(this, documentsBlueSingle)

    val remoteResourceSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            IntradayFacade::class,
            null,
            RemoteResourceFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(remoteResourceSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(remoteResourceSingle)
    }
    KoinDefinition(this, remoteResourceSingle)

    val documentSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            DocumentRepository::class,
            null,
            DocumentFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(documentSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(documentSingle)
    }
    KoinDefinition(this, documentSingle)

    val insuranceSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            BlueInsuranceResourceClient::class,
            null,
            InsuranceResourceFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(insuranceSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(insuranceSingle)
    }
    KoinDefinition(this, insuranceSingle)

    val outsideGroupTokenSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            OutsideGroupTokenResource::class,
            null,
            OutsideGroupTokenFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(outsideGroupTokenSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(outsideGroupTokenSingle)
    }
    KoinDefinition(this, outsideGroupTokenSingle)

    // TransactionCodesRepository receives this same instance through MapperFactory, so the two
    // never hold separate copies.
    val codeLabelSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            CodeLabelRepository::class,
            null,
            CodeLabelFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(codeLabelSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(codeLabelSingle)
    }
    KoinDefinition(this, codeLabelSingle)

    // AuthenticatorFactory resolves this singleton, so the login manager and any other caller
    // share one ProfileResource.
    val profileSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            ProfileResource::class,
            null,
            ProfileResourceFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(profileSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(profileSingle)
    }
    KoinDefinition(this, profileSingle)
}

/**
 * These factories build on definitions from the earlier functions or on types none of them
 * declare; since every lookup happens at get time by key, the order in which the register
 * functions run does not matter for them.
 */
fun Module.registerAdapterModules() {
    // TrustedDeviceRepository is exposed only through AuthTokenRepository.
    val authTokenSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            AuthTokenRepository::class,
            null,
            TimedServiceFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    // Keyed only as AuthTokenRepository even though its factory builds a TrustedDeviceRepository,
    // so a get for that concrete class does not match this key.
    indexPrimaryType(authTokenSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(authTokenSingle)
    }
    KoinDefinition(this, authTokenSingle)

    val contractViewsSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            ContractViewsRepository::class,
            null,
            ContractServiceFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(contractViewsSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(contractViewsSingle)
    }
    KoinDefinition(this, contractViewsSingle)

    val transactionCodesSingle = SingleInstanceFactory(
        BeanDefinition(
            rootScopeQualifier,
            TransactionCodesRepository::class,
            null,
            MapperFactory.instance,
            Kind.Singleton,
            emptyList()
        )
    )
    // Resolving this also builds CodeLabelRepository and, through it, AppRestClient and the
    // composite headers if they do not exist yet.
    indexPrimaryType(transactionCodesSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(transactionCodesSingle)
    }
    KoinDefinition(this, transactionCodesSingle)
}

/**
 * Koin module declaring the SDK's headers sources, HTTP clients, data sources and repositories.
 */
val sdkBlueModule: Module = module {
    // Infra runs first, but all definitions are lazy singletons found by distinct keys, so
    // reordering these five calls would leave every get with the same result.
    this.registerInfraModules()
    this.registerCoreModules()
    this.registerDataModules()
    this.registerFeatureModules()
    this.registerAdapterModules()
}

/**
 * Every factory in this file ignores its ParametersHolder, so parameters passed with a get have no
 * effect on what is built.
 */
private class CoreServiceFactory : (Scope, ParametersHolder) -> RemoteCallClient {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteCallClient {
        // Resolves AppConfiguration and reads environment.cyberConfig.host on each call of the
        // supplier, not once at construction, so the client gets whatever host the configuration
        // holds at the moment it asks.
        val baseUrlSupplier: () -> String = {
            val config = scope.get<AppConfiguration>(AppConfiguration::class, null, null)
            config.environment.cyberConfig.host
        }
        // OkHttpClient under okhttpClientDefault, ObjectMapper and AppConfiguration are
        // not declared in this module; without another loaded module providing them, resolution
        // fails at the first get, or at startup when created eagerly.
        return RemoteCallClient(
            baseUrlSupplier,
            scope.get(OkHttpClient::class, okhttpClientDefault, null),
            scope.get(ObjectMapper::class, null, null),
            scope.get(HeadersSource::class, SdkBlueQualifiers.wrappedHeaders, null),
            scope.get(AppConfiguration::class, null, null)
        )
    }

    /**
     * Holds one instance of this factory, which the BeanDefinition above uses; invoke keeps no
     * state, so that single instance serves every creation.
     */
    internal companion object {
        val instance = CoreServiceFactory()
    }
}

/**
 * Takes the composite headers, the source that carries AuthTokenProvider, whereas the other
 * clients here take the wrapped ones.
 */
private class ApiClientFactory : (Scope, ParametersHolder) -> AppRestClient {
    override fun invoke(scope: Scope, params: ParametersHolder): AppRestClient = AppRestClient(
        scope.get(OkHttpClient::class, okhttpClientDefault, null),
        scope.get(ObjectMapper::class, null, null),
        scope.get(HeadersSource::class, SdkBlueQualifiers.compositeHeaders, null),
        scope.get(AppConfiguration::class, null, null)
    )

    internal companion object {
        val instance = ApiClientFactory()
    }
}

/**
 * Uses the wrapped headers; the composite ones need AuthTokenProvider, which itself needs
 * AuthDataSource, so resolving them here would make the construction loop back on itself.
 */
private class AuthDataSourceFactory : (Scope, ParametersHolder) -> AuthDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthDataSource = AuthDataSource(
        scope.get(HeadersSource::class, SdkBlueQualifiers.wrappedHeaders, null),
        scope.get(ObjectMapper::class, null, null),
        scope.get(OkHttpClient::class, okhttpClientDefault, null),
        scope.get(VirtualKeypadDecoder::class, null, null),
        scope.get(CipherHelper::class, null, null),
        scope.get(SessionManager::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )

    internal companion object {
        val instance = AuthDataSourceFactory()
    }
}

/**
 * Depends on AuthDataSource, which is why the composite headers, and everything built on
 * AppRestClient, indirectly require the authentication data source.
 */
private class AuthHelperFactory : (Scope, ParametersHolder) -> AuthTokenProvider {
    /**
     * Takes no HeadersSource at all, which keeps the token provider below the composite headers in
     * the construction chain.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AuthTokenProvider = AuthTokenProvider(
        scope.get(AuthDataSource::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )

    internal companion object {
        val instance = AuthHelperFactory()
    }
}

/**
 * ProfileResource needs AppRestClient, whose headers need AuthTokenProvider; both end up
 * as the same singletons this manager receives directly.
 */
private class AuthenticatorFactory : (Scope, ParametersHolder) -> AuthLoginManager {
    /**
     * Arguments are resolved left to right, so AuthDataSource is built before ProfileResource
     * starts the AppRestClient chain; a failing get stops the construction, no manager is cached,
     * and the next get tries again.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AuthLoginManager = AuthLoginManager(
        scope.get(AuthDataSource::class, null, null),
        scope.get(ProfileResource::class, null, null),
        scope.get(AuthTokenProvider::class, null, null),
        scope.get(WebViewBridge::class, null, null),
        scope.get(DisplayableAccount::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )

    internal companion object {
        val instance = AuthenticatorFactory()
    }
}

/**
 * ContactRequestRepository and AuthenticationService are resolved at construction, so they must be
 * resolvable before the first ScreenProvider get.
 */
private class DataSourceFactory : (Scope, ParametersHolder) -> ScreenProvider {
    /**
     * Builds a BlueSessionDataSource and returns it under ScreenProvider, the type the definition
     * is keyed by.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ScreenProvider = BlueSessionDataSource(
        scope.get(HeadersSource::class, SdkBlueQualifiers.wrappedHeaders, null),
        scope.get(ObjectMapper::class, null, null),
        scope.get(OkHttpClient::class, okhttpClientDefault, null),
        scope.get(ContactRequestRepository::class, null, null),
        scope.get(AuthenticationService::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )

    internal companion object {
        val instance = DataSourceFactory()
    }
}

/**
 * Only AppConfiguration is needed; the result is a BankConfigurator seen by callers as
 * ActionCallback3.
 */
private class ServiceAdapterFactory : (Scope, ParametersHolder) -> ActionCallback3 {
    override fun invoke(scope: Scope, params: ParametersHolder): ActionCallback3 =
        BankConfigurator(scope.get(AppConfiguration::class, null, null))

    internal companion object {
        val instance = ServiceAdapterFactory()
    }
}

private class DefaultHeadersFactory : (Scope, ParametersHolder) -> HeadersSource {
    /**
     * The only factory here that resolves nothing from the scope, so the default headers can be
     * built whatever else is loaded.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HeadersSource = HeadersProvider()

    internal companion object {
        val instance = DefaultHeadersFactory()
    }
}

private class WrappedHeadersFactory : (Scope, ParametersHolder) -> HeadersSource {
    /**
     * Resolving the default source here means the first get of the wrapped headers creates both
     * singletons.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HeadersSource = HeaderInterceptor(
        scope.get(AppConfiguration::class, null, null),
        scope.get(HeadersSource::class, SdkBlueQualifiers.defaultHeaders, null)
    )

    internal companion object {
        val instance = WrappedHeadersFactory()
    }
}

/**
 * The third source comes from bpceHeaderBuilder, which no definition in this module declares;
 * it must be provided by another loaded module.
 */
private class CompositeHeadersFactory : (Scope, ParametersHolder) -> HeadersSource {
    /**
     * AuthTokenProvider is resolved first, so building the composite source also builds
     * AuthDataSource before the default headers and the bpceHeaderBuilder source.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HeadersSource = AuthorizedHeadersProvider(
        scope.get(AuthTokenProvider::class, null, null),
        scope.get(HeadersSource::class, SdkBlueQualifiers.defaultHeaders, null),
        scope.get(HeadersSource::class, bpceHeaderBuilder, null)
    )

    internal companion object {
        val instance = CompositeHeadersFactory()
    }
}

private class CredentialsStoreFactory : (Scope, ParametersHolder) -> SetPinCodeRepository {
    /**
     * The third argument is looked up under the authenticatedBapiDatasource qualifier, so an
     * unqualified HalResourceRequest would not satisfy it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SetPinCodeRepository = SetPinCodeRepository(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(HalResourceRequest::class, authenticatedBapiDatasource, null)
    )

    internal companion object {
        val instance = CredentialsStoreFactory()
    }
}

/**
 * Goes through RemoteCallClient, whose headers are the wrapped ones without the token, rather than
 * through AppRestClient.
 */
private class RepositoryFactory : (Scope, ParametersHolder) -> ContactRequestRepository {
    /**
     * The qualifier passed here must match the one on the RemoteCallClient definition; with a null
     * qualifier this get would find no RemoteCallClient among these definitions.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ContactRequestRepository = ContactRequestRepository(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(RemoteCallClient::class, SdkBlueQualifiers.remoteCallClient, null)
    )

    internal companion object {
        val instance = RepositoryFactory()
    }
}

/**
 * This repository and the following ones receive the same AppRestClient singleton and so
 * share its HTTP client and headers.
 */
private class TrustedDeviceRepositoryFactory : (Scope, ParametersHolder) -> TrustedDeviceRepository2 {
    /**
     * All nine repositories built from AppRestClient receive the single instance registered with a
     * null qualifier.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TrustedDeviceRepository2 = TrustedDeviceRepository2(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AppRestClient::class, null, null)
    )

    internal companion object {
        val instance = TrustedDeviceRepositoryFactory()
    }
}

private class SmartWithdrawalFactory : (Scope, ParametersHolder) -> SmartWithdrawalDataSource {
    /**
     * Same three arguments and order as the other AppRestClient-based factories; the result
     * depends on no other repository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SmartWithdrawalDataSource = SmartWithdrawalDataSource(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AppRestClient::class, null, null)
    )

    internal companion object {
        val instance = SmartWithdrawalFactory()
    }
}

private class DocumentsBlueFactory : (Scope, ParametersHolder) -> DocumentsBlueRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): DocumentsBlueRepository = DocumentsBlueRepository(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AppRestClient::class, null, null)
    )

    internal companion object {
        val instance = DocumentsBlueFactory()
    }
}

private class RemoteResourceFactory : (Scope, ParametersHolder) -> IntradayFacade {
    /**
     * Returns an IntradayFacade, the type its definition is keyed under.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IntradayFacade = IntradayFacade(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AppRestClient::class, null, null)
    )

    internal companion object {
        val instance = RemoteResourceFactory()
    }
}

private class DocumentFactory : (Scope, ParametersHolder) -> DocumentRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): DocumentRepository = DocumentRepository(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AppRestClient::class, null, null)
    )

    internal companion object {
        val instance = DocumentFactory()
    }
}

private class InsuranceResourceFactory : (Scope, ParametersHolder) -> BlueInsuranceResourceClient {
    /**
     * Shares the AppRestClient singleton, so its requests carry the composite headers and the
     * token from AuthTokenProvider.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BlueInsuranceResourceClient = BlueInsuranceResourceClient(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AppRestClient::class, null, null)
    )

    internal companion object {
        val instance = InsuranceResourceFactory()
    }
}

private class OutsideGroupTokenFactory : (Scope, ParametersHolder) -> OutsideGroupTokenResource {
    /**
     * Its requests go through the same AppRestClient as the others, not through the remote call
     * client.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OutsideGroupTokenResource = OutsideGroupTokenResource(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AppRestClient::class, null, null)
    )

    internal companion object {
        val instance = OutsideGroupTokenFactory()
    }
}

private class CodeLabelFactory : (Scope, ParametersHolder) -> CodeLabelRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): CodeLabelRepository = CodeLabelRepository(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AppRestClient::class, null, null)
    )

    internal companion object {
        val instance = CodeLabelFactory()
    }
}

private class ProfileResourceFactory : (Scope, ParametersHolder) -> ProfileResource {
    /**
     * The login manager resolves this factory's result, so building it runs inside
     * AuthLoginManager's construction the first time.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileResource = ProfileResource(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AppRestClient::class, null, null)
    )

    internal companion object {
        val instance = ProfileResourceFactory()
    }
}

private class TimedServiceFactory : (Scope, ParametersHolder) -> AuthTokenRepository {
    /**
     * Returns a TrustedDeviceRepository keyed as AuthTokenRepository; the java.time Clock comes
     * from the scope, so whichever Clock the Koin graph supplies decides the time this repository
     * reads.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AuthTokenRepository = TrustedDeviceRepository(
        scope.get(TrustedDeviceRepository2::class, null, null),
        scope.get(Labelled::class, null, null),
        scope.get(Clock::class, null, null)
    )

    internal companion object {
        val instance = TimedServiceFactory()
    }
}

private class ContractServiceFactory : (Scope, ParametersHolder) -> ContractViewsRepository {
    /**
     * Needs only ContractSynthesisService, which no definition here provides, so this repository's
     * first get fails unless that service can be resolved from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ContractViewsRepository = ContractViewsRepository(
        scope.get(ContractSynthesisService::class, null, null)
    )

    internal companion object {
        val instance = ContractServiceFactory()
    }
}

private class MapperFactory : (Scope, ParametersHolder) -> TransactionCodesRepository {
    /**
     * Receives the CodeLabelRepository singleton registered in registerFeatureModules, the same
     * one any other caller gets.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionCodesRepository = TransactionCodesRepository(
        scope.get(CodeLabelRepository::class, null, null)
    )

    internal companion object {
        val instance = MapperFactory()
    }
}
