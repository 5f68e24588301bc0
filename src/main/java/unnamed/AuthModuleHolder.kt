/*
 * Registers the authentication objects with Koin. The API client and transaction data source are
 * built anew on each lookup, while session managers, token stores, token providers and password
 * encryptors are shared singletons. Several StateUpdatesProvider qualifiers return existing
 * singletons, so callers asking by different qualifiers can share one object and its state. Koin
 * resolves each get() when an instance is first requested, not in declaration order.
 */
@file:JvmName("AuthModuleHolder")

package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.AbstractPaddingSource
import fr.lantabex.pulsar.sdk.authentication.datasource.AuthenticationApiClient
import fr.lantabex.pulsar.sdk.authentication.datasource.OaepPasswordEncryptor
import fr.lantabex.pulsar.sdk.authentication.datasource.Pkcs1PasswordEncryptor
import fr.lantabex.pulsar.sdk.authentication.datasource.TransactionDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Declares the authentication module graph:
 * API data sources, token stores, session managers, token providers and password encryptors.
 */
val authModule = module {
    // A factory yields a new client on each lookup; only the third argument is pinned to the
    // okhttpClientDefault HTTP client, and the rest resolve by type.
    factory {
        AuthenticationApiClient(
            get(),
            get(),
            get(okhttpClientDefault),
            get(),
            get(),
        )
    }
    factory {
        TransactionDataSource(
            get(),
            get(okhttpClientDefault),
            get(),
            get(),
            get(),
        )
    }
    // The bind makes lookups of AuthenticationService return this same singleton; the brand id and
    // package name are read from the Android context when it is first built.
    single {
        AuthSessionManager(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            androidContext().getString(R.string.login_brand_id),
            androidContext().packageName,
        )
    } bind AuthenticationService::class
    // These are two separate TokenStore instances, told apart only by qualifier; SessionManager
    // takes the authenticated one and RemoteApi the anonymous one.
    single(authenticatedBapiOauthManager) { TokenStore() }
    single(anonymousBapiOauthManager) { TokenStore() }
    single {
        SessionManager(
            get(),
            get(),
            get(authenticatedBapiOauthManager),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single {
        AccessTokenProvider(
            get(),
            androidContext().getString(R.string.login_brand_id),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single { ClientStore() }
    // Token providers: the authenticated and offline ones reuse existing singletons
    single<StateUpdatesProvider>(authenticatedBapiTokenProvider) { get<SessionManager>() }
    // The authenticated SecurPass data source reads the same session token.
    single<StateUpdatesProvider>(securpassStateProviderLegacy) { get<SessionManager>() }
    // Of the four StateUpdatesProvider entries, only this one is built here rather than reused,
    // and it has its own anonymous TokenStore.
    single<StateUpdatesProvider>(anonymousBapiTokenProvider) {
        RemoteApi(
            get(anonymousBapiOauthManager),
            get(),
            get(okhttpClientDefault),
            get(),
        )
    }
    single<StateUpdatesProvider>(offlineBapiTokenProvider) { get<AccessTokenProvider>() }
    // Password encryptors read their key files from the app assets
    single {
        // With no qualifier on the bind, a plain AbstractPaddingSource lookup gets this OAEP
        // encryptor; assets::open lets the encryptor open its key file only when it calls the
        // function.
        OaepPasswordEncryptor(
            get<AppConfiguration>().authenticationConfig.icgCertificate,
            get(),
            get(),
            androidContext().assets::open,
        )
    } bind AbstractPaddingSource::class
    // Callers must ask with the bapiPasswordEncryptor qualifier to get the PKCS#1 encryptor
    // instead.
    single<AbstractPaddingSource>(bapiPasswordEncryptor) {
        Pkcs1PasswordEncryptor(
            get<AppConfiguration>().authenticationConfig.bapiCertificate,
            get(),
            get(),
            androidContext().assets::open,
        )
    }
    single { AuthenticationManager(get()) }
    single { SessionManager2(get()) }
}
