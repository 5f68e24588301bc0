package fr.lantabex.pulsar.sdkblue.configuration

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
import unnamed.AuthLoginManager
import unnamed.AuthTokenProvider
import unnamed.AuthTokenRepository
import unnamed.AuthenticatedApiClient
import unnamed.AuthenticationService
import unnamed.AuthorizationHeadersSource
import unnamed.BankConfigurator
import unnamed.BapiKeys
import unnamed.BinaryFunction
import unnamed.BlueInsuranceResourceClient
import unnamed.CipherHelper
import unnamed.CodeLabelRepository
import unnamed.ContactRequestRepository
import unnamed.ContractViewsRepository
import unnamed.DefaultAuthTokenRepository
import unnamed.DefinitionKind
import unnamed.DisplayableAccount
import unnamed.DocumentRepository
import unnamed.DocumentsBlueRepository
import unnamed.HalResourceRequest
import unnamed.HeaderInterceptor
import unnamed.HeadersProvider
import unnamed.HeadersSource
import unnamed.KoinModule
import unnamed.Labelled
import unnamed.LoginService
import unnamed.ModuleDefinition
import unnamed.NavigationSources
import unnamed.OutsideGroupTokenResource
import unnamed.ProfileResource
import unnamed.RemoteCallClient
import unnamed.RemoteResourceRepository
import unnamed.ResourceRegistry
import unnamed.Router
import unnamed.ScopeRegistry
import unnamed.SdkBlueQualifiers
import unnamed.SessionManager
import unnamed.SetPinCodeRepository
import unnamed.SmartWithdrawalDataSource
import unnamed.TrustedDeviceRepository2
import unnamed.TransactionCodesRepository
import unnamed.WebViewBridge
import unnamed.bind
import unnamed.module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition

/**
 * Every definition in this file follows the same four steps: build a root-scope singleton factory,
 * index it under its primary type and qualifier, queue it for eager creation when the module asks
 * for that, and wrap it in a ModuleDefinition so secondary types can be bound.
 */
private fun KoinModule.registerCoreModules() {
    // Registered under SdkBlueQualifiers.remoteCallClient, so an unqualified get for
    // RemoteCallClient does not match it; RepositoryFactory asks for it with that same qualifier.
    val remoteCallClientSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            RemoteCallClient::class,
            SdkBlueQualifiers.remoteCallClient,
            CoreServiceFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    // The index key is primary type plus qualifier plus scope, so a second definition with the
    // same type and qualifier in the root scope would collide with this one.
    indexPrimaryType(remoteCallClientSingle)
    // instantiate eagerly when the module is created at start
    if (createdAtStart) {
        prepareForCreationAtStart(remoteCallClientSingle)
    }
    // The ModuleDefinition is needed only for chaining bind; with no secondary type it can be
    // discarded, as it is here.
    ModuleDefinition(this, remoteCallClientSingle)

    // No qualifier, so this single AuthenticatedApiClient is the one every repository factory
    // below receives through an unqualified get.
    val apiClientSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            AuthenticatedApiClient::class,
            null,
            ApiClientFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(apiClientSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(apiClientSingle)
    }
    ModuleDefinition(this, apiClientSingle)

    val authDataSourceSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            AuthDataSource::class,
            null,
            AuthDataSourceFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(authDataSourceSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(authDataSourceSingle)
    }
    ModuleDefinition(this, authDataSourceSingle)

    val tokenProviderSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            AuthTokenProvider::class,
            null,
            AuthHelperFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(tokenProviderSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(tokenProviderSingle)
    }
    ModuleDefinition(this, tokenProviderSingle)

    val loginManagerSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            AuthLoginManager::class,
            null,
            AuthenticatorFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(loginManagerSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(loginManagerSingle)
    }
    // also resolvable as LoginService
    ModuleDefinition(this, loginManagerSingle).bind(LoginService::class)

    // The factory builds a BlueSessionDataSource, but this definition indexes it under
    // NavigationSources alone, so a get for BlueSessionDataSource does not match it.
    val navigationSourcesSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            NavigationSources::class,
            null,
            DataSourceFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(navigationSourcesSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(navigationSourcesSingle)
    }
    ModuleDefinition(this, navigationSourcesSingle)

    // BankConfigurator is exposed here only as ActionCallback3; nothing else in this module
    // resolves it.
    val actionCallbackSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            ActionCallback3::class,
            null,
            ServiceAdapterFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(actionCallbackSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(actionCallbackSingle)
    }
    ModuleDefinition(this, actionCallbackSingle)
}

fun KoinModule.registerInfraModules() {
    // Three HeadersSource singletons coexist only because each has its own qualifier; removing a
    // qualifier would make two of them share a key.
    val defaultHeadersSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            HeadersSource::class,
            SdkBlueQualifiers.defaultHeaders,
            DefaultHeadersFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(defaultHeadersSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(defaultHeadersSingle)
    }
    ModuleDefinition(this, defaultHeadersSingle)

    // The wrapped source is built on top of the default one, so the default definition must remain
    // registered under SdkBlueQualifiers.defaultHeaders.
    val wrappedHeadersSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            HeadersSource::class,
            SdkBlueQualifiers.wrappedHeaders,
            WrappedHeadersFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(wrappedHeadersSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(wrappedHeadersSingle)
    }
    ModuleDefinition(this, wrappedHeadersSingle)

    // The composite source adds the token from AuthTokenProvider, so it is the one used by
    // AuthenticatedApiClient for calls that need authorization.
    val compositeHeadersSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            HeadersSource::class,
            SdkBlueQualifiers.compositeHeaders,
            CompositeHeadersFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(compositeHeadersSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(compositeHeadersSingle)
    }
    ModuleDefinition(this, compositeHeadersSingle)
}

fun KoinModule.registerDataModules() {
    // Unlike the other repositories, its factory takes a HalResourceRequest under
    // BapiKeys.authenticatedBapiDatasource instead of AuthenticatedApiClient.
    val setPinCodeSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            SetPinCodeRepository::class,
            null,
            CredentialsStoreFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(setPinCodeSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(setPinCodeSingle)
    }
    ModuleDefinition(this, setPinCodeSingle)

    val contactRequestSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            ContactRequestRepository::class,
            null,
            RepositoryFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(contactRequestSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(contactRequestSingle)
    }
    ModuleDefinition(this, contactRequestSingle)

    val trustedDeviceSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            TrustedDeviceRepository2::class,
            null,
            TrustedDeviceRepositoryFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(trustedDeviceSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(trustedDeviceSingle)
    }
    ModuleDefinition(this, trustedDeviceSingle)
}

fun KoinModule.registerFeatureModules() {
    val smartWithdrawalSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            SmartWithdrawalDataSource::class,
            null,
            SmartWithdrawalFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(smartWithdrawalSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(smartWithdrawalSingle)
    }
    ModuleDefinition(this, smartWithdrawalSingle)

    val documentsBlueSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DocumentsBlueRepository::class,
            null,
            DocumentsBlueFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(documentsBlueSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(documentsBlueSingle)
    }
    ModuleDefinition(this, documentsBlueSingle)

    val remoteResourceSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            RemoteResourceRepository::class,
            null,
            RemoteResourceFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(remoteResourceSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(remoteResourceSingle)
    }
    ModuleDefinition(this, remoteResourceSingle)

    val documentSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DocumentRepository::class,
            null,
            DocumentFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(documentSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(documentSingle)
    }
    ModuleDefinition(this, documentSingle)

    val insuranceSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            BlueInsuranceResourceClient::class,
            null,
            InsuranceResourceFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(insuranceSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(insuranceSingle)
    }
    ModuleDefinition(this, insuranceSingle)

    val outsideGroupTokenSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            OutsideGroupTokenResource::class,
            null,
            OutsideGroupTokenFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(outsideGroupTokenSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(outsideGroupTokenSingle)
    }
    ModuleDefinition(this, outsideGroupTokenSingle)

    val codeLabelSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            CodeLabelRepository::class,
            null,
            CodeLabelFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(codeLabelSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(codeLabelSingle)
    }
    ModuleDefinition(this, codeLabelSingle)

    val profileSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            ProfileResource::class,
            null,
            ProfileResourceFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(profileSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(profileSingle)
    }
    ModuleDefinition(this, profileSingle)
}

fun KoinModule.registerAdapterModules() {
    // DefaultAuthTokenRepository is exposed only through AuthTokenRepository.
    val authTokenSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            AuthTokenRepository::class,
            null,
            TimedServiceFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(authTokenSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(authTokenSingle)
    }
    ModuleDefinition(this, authTokenSingle)

    val contractViewsSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            ContractViewsRepository::class,
            null,
            ContractServiceFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(contractViewsSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(contractViewsSingle)
    }
    ModuleDefinition(this, contractViewsSingle)

    // The factory receives the CodeLabelRepository singleton, so both repositories share one
    // instance.
    val transactionCodesSingle = SingleInstanceFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            TransactionCodesRepository::class,
            null,
            MapperFactory.instance,
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    indexPrimaryType(transactionCodesSingle)
    if (createdAtStart) {
        prepareForCreationAtStart(transactionCodesSingle)
    }
    ModuleDefinition(this, transactionCodesSingle)
}

/**
 * Koin module declaring the SDK's headers sources, HTTP clients, data sources and repositories.
 */
val module: KoinModule = module {
    // Instances are built when first resolved (or during eager creation after loading), not here,
    // so the order of these calls does not decide the order of construction.
    this.registerInfraModules()
    this.registerCoreModules()
    this.registerDataModules()
    this.registerFeatureModules()
    this.registerAdapterModules()
}

/**
 * The factory's ParametersHolder is ignored; arguments passed to get have no effect on any
 * definition in this file.
 */
private class CoreServiceFactory : BinaryFunction<Scope, ParametersHolder, RemoteCallClient> {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteCallClient {
        // The base URL is read from AppConfiguration each time the supplier runs, so a change of
        // environment after construction is picked up without rebuilding the client.
        val baseUrlSupplier: () -> String = {
            val config = scope.get<AppConfiguration>(AppConfiguration::class, null, null)
            config.environment.endpoints.baseUrl
        }
        // OkHttpClient under BapiKeys.okhttpClientDefault, ObjectMapper and AppConfiguration are
        // not declared in this module; without another loaded module providing them, resolution
        // fails at the first get, or at startup when created eagerly.
        return RemoteCallClient(
            baseUrlSupplier,
            scope.get(OkHttpClient::class, BapiKeys.okhttpClientDefault, null),
            scope.get(ObjectMapper::class, null, null),
            scope.get(HeadersSource::class, SdkBlueQualifiers.wrappedHeaders, null),
            scope.get(AppConfiguration::class, null, null)
        )
    }

    /**
     * The factories hold no state, so one shared instance serves every resolution of its
     * definition.
     */
    internal companion object {
        val instance = CoreServiceFactory()
    }
}

/**
 * The composite headers pull in AuthTokenProvider, AuthDataSource and then the wrapped and default
 * headers, so building this client builds that whole chain first.
 */
private class ApiClientFactory : BinaryFunction<Scope, ParametersHolder, AuthenticatedApiClient> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthenticatedApiClient = AuthenticatedApiClient(
        scope.get(OkHttpClient::class, BapiKeys.okhttpClientDefault, null),
        scope.get(ObjectMapper::class, null, null),
        scope.get(HeadersSource::class, SdkBlueQualifiers.compositeHeaders, null),
        scope.get(AppConfiguration::class, null, null)
    )

    internal companion object {
        val instance = ApiClientFactory()
    }
}

/**
 * This uses the wrapped headers rather than the composite ones; switching it to composite would
 * make AuthDataSource depend on AuthTokenProvider, which depends on AuthDataSource, giving a
 * resolution cycle.
 */
private class AuthDataSourceFactory : BinaryFunction<Scope, ParametersHolder, AuthDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthDataSource = AuthDataSource(
        scope.get(HeadersSource::class, SdkBlueQualifiers.wrappedHeaders, null),
        scope.get(ObjectMapper::class, null, null),
        scope.get(OkHttpClient::class, BapiKeys.okhttpClientDefault, null),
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
 * AuthenticatedApiClient, indirectly require the authentication data source.
 */
private class AuthHelperFactory : BinaryFunction<Scope, ParametersHolder, AuthTokenProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthTokenProvider = AuthTokenProvider(
        scope.get(AuthDataSource::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )

    internal companion object {
        val instance = AuthHelperFactory()
    }
}

/**
 * ProfileResource needs AuthenticatedApiClient, whose headers need AuthTokenProvider; both end up
 * as the same singletons this manager receives directly.
 */
private class AuthenticatorFactory : BinaryFunction<Scope, ParametersHolder, AuthLoginManager> {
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
 * resolvable before the first NavigationSources get.
 */
private class DataSourceFactory : BinaryFunction<Scope, ParametersHolder, NavigationSources> {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationSources = BlueSessionDataSource(
        scope.get(HeadersSource::class, SdkBlueQualifiers.wrappedHeaders, null),
        scope.get(ObjectMapper::class, null, null),
        scope.get(OkHttpClient::class, BapiKeys.okhttpClientDefault, null),
        scope.get(ContactRequestRepository::class, null, null),
        scope.get(AuthenticationService::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )

    internal companion object {
        val instance = DataSourceFactory()
    }
}

private class ServiceAdapterFactory : BinaryFunction<Scope, ParametersHolder, ActionCallback3> {
    override fun invoke(scope: Scope, params: ParametersHolder): ActionCallback3 =
        BankConfigurator(scope.get(AppConfiguration::class, null, null))

    internal companion object {
        val instance = ServiceAdapterFactory()
    }
}

/**
 * HeadersProvider takes no dependencies, so it is the base of the headers chain.
 */
private class DefaultHeadersFactory : BinaryFunction<Scope, ParametersHolder, HeadersSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): HeadersSource = HeadersProvider()

    internal companion object {
        val instance = DefaultHeadersFactory()
    }
}

/**
 * Reads the default headers by qualifier; an unqualified HeadersSource get would find none, since
 * every HeadersSource here is qualified.
 */
private class WrappedHeadersFactory : BinaryFunction<Scope, ParametersHolder, HeadersSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): HeadersSource = HeaderInterceptor(
        scope.get(AppConfiguration::class, null, null),
        scope.get(HeadersSource::class, SdkBlueQualifiers.defaultHeaders, null)
    )

    internal companion object {
        val instance = WrappedHeadersFactory()
    }
}

/**
 * The third source comes from BapiKeys.headerBuilder, which no definition in this module declares;
 * it must be provided by another loaded module.
 */
private class CompositeHeadersFactory : BinaryFunction<Scope, ParametersHolder, HeadersSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): HeadersSource = AuthorizationHeadersSource(
        scope.get(AuthTokenProvider::class, null, null),
        scope.get(HeadersSource::class, SdkBlueQualifiers.defaultHeaders, null),
        scope.get(HeadersSource::class, BapiKeys.headerBuilder, null)
    )

    internal companion object {
        val instance = CompositeHeadersFactory()
    }
}

/**
 * ResourceRegistry and Router, used by this and every repository factory below, also come from
 * outside this module.
 */
private class CredentialsStoreFactory : BinaryFunction<Scope, ParametersHolder, SetPinCodeRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): SetPinCodeRepository = SetPinCodeRepository(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(HalResourceRequest::class, BapiKeys.authenticatedBapiDatasource, null)
    )

    internal companion object {
        val instance = CredentialsStoreFactory()
    }
}

/**
 * Goes through RemoteCallClient, whose headers are the wrapped ones without the token, rather than
 * through AuthenticatedApiClient.
 */
private class RepositoryFactory : BinaryFunction<Scope, ParametersHolder, ContactRequestRepository> {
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
 * This repository and the following ones receive the same AuthenticatedApiClient singleton and so
 * share its HTTP client and headers.
 */
private class TrustedDeviceRepositoryFactory : BinaryFunction<Scope, ParametersHolder, TrustedDeviceRepository2> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrustedDeviceRepository2 = TrustedDeviceRepository2(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AuthenticatedApiClient::class, null, null)
    )

    internal companion object {
        val instance = TrustedDeviceRepositoryFactory()
    }
}

private class SmartWithdrawalFactory : BinaryFunction<Scope, ParametersHolder, SmartWithdrawalDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): SmartWithdrawalDataSource = SmartWithdrawalDataSource(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AuthenticatedApiClient::class, null, null)
    )

    internal companion object {
        val instance = SmartWithdrawalFactory()
    }
}

private class DocumentsBlueFactory : BinaryFunction<Scope, ParametersHolder, DocumentsBlueRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): DocumentsBlueRepository = DocumentsBlueRepository(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AuthenticatedApiClient::class, null, null)
    )

    internal companion object {
        val instance = DocumentsBlueFactory()
    }
}

private class RemoteResourceFactory : BinaryFunction<Scope, ParametersHolder, RemoteResourceRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteResourceRepository = RemoteResourceRepository(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AuthenticatedApiClient::class, null, null)
    )

    internal companion object {
        val instance = RemoteResourceFactory()
    }
}

private class DocumentFactory : BinaryFunction<Scope, ParametersHolder, DocumentRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): DocumentRepository = DocumentRepository(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AuthenticatedApiClient::class, null, null)
    )

    internal companion object {
        val instance = DocumentFactory()
    }
}

private class InsuranceResourceFactory : BinaryFunction<Scope, ParametersHolder, BlueInsuranceResourceClient> {
    override fun invoke(scope: Scope, params: ParametersHolder): BlueInsuranceResourceClient = BlueInsuranceResourceClient(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AuthenticatedApiClient::class, null, null)
    )

    internal companion object {
        val instance = InsuranceResourceFactory()
    }
}

private class OutsideGroupTokenFactory : BinaryFunction<Scope, ParametersHolder, OutsideGroupTokenResource> {
    override fun invoke(scope: Scope, params: ParametersHolder): OutsideGroupTokenResource = OutsideGroupTokenResource(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AuthenticatedApiClient::class, null, null)
    )

    internal companion object {
        val instance = OutsideGroupTokenFactory()
    }
}

private class CodeLabelFactory : BinaryFunction<Scope, ParametersHolder, CodeLabelRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): CodeLabelRepository = CodeLabelRepository(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AuthenticatedApiClient::class, null, null)
    )

    internal companion object {
        val instance = CodeLabelFactory()
    }
}

private class ProfileResourceFactory : BinaryFunction<Scope, ParametersHolder, ProfileResource> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileResource = ProfileResource(
        scope.get(ResourceRegistry::class, null, null),
        scope.get(Router::class, null, null),
        scope.get(AuthenticatedApiClient::class, null, null)
    )

    internal companion object {
        val instance = ProfileResourceFactory()
    }
}

/**
 * Clock is resolved from the container, so a different Clock definition changes the time this
 * repository sees.
 */
private class TimedServiceFactory : BinaryFunction<Scope, ParametersHolder, AuthTokenRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthTokenRepository = DefaultAuthTokenRepository(
        scope.get(TrustedDeviceRepository2::class, null, null),
        scope.get(Labelled::class, null, null),
        scope.get(Clock::class, null, null)
    )

    internal companion object {
        val instance = TimedServiceFactory()
    }
}

private class ContractServiceFactory : BinaryFunction<Scope, ParametersHolder, ContractViewsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContractViewsRepository = ContractViewsRepository(
        scope.get(ContractSynthesisService::class, null, null)
    )

    internal companion object {
        val instance = ContractServiceFactory()
    }
}

/**
 * Needs the CodeLabelRepository definition registered by registerFeatureModules; dropping that
 * call breaks this resolution.
 */
private class MapperFactory : BinaryFunction<Scope, ParametersHolder, TransactionCodesRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionCodesRepository = TransactionCodesRepository(
        scope.get(CodeLabelRepository::class, null, null)
    )

    internal companion object {
        val instance = MapperFactory()
    }
}
