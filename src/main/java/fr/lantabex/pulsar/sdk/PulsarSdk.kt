/*
 * Acts as the app's entry point to the SDK. start boots Koin with the cookie, TLS and RxJava error
 * setup. The other methods either load extra Koin modules or pass objects to components resolved
 * from the container. Every method except start depends on the global Koin context that start
 * creates, through get or loadKoinModules, so start must run first.
 */
package fr.lantabex.pulsar.sdk

import android.app.Activity
import android.app.Application
import fr.lantabex.pulsar.sdk.configuration.createCacheCallBackModule
import fr.lantabex.pulsar.sdk.configuration.createLoginAuthentModule
import fr.lantabex.pulsar.sdk.configuration.createNavigationModule
import fr.lantabex.pulsar.sdk.configuration.createReceiversModule
import fr.lantabex.pulsar.sdk.configuration.createTimeOutModule
import okhttp3.Interceptor
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import timber.log.Timber
import unnamed.ActivityLayoutHandler
import unnamed.AppConfiguration
import unnamed.AppDelegate
import unnamed.AuthenticationManager
import unnamed.CompletableProvider
import unnamed.CompositeService
import unnamed.EventTagger
import unnamed.KeyedRegistry
import unnamed.ItemsListener2
import unnamed.NavigationSources
import unnamed.InterstitialFactory
import unnamed.InterstitialNotificationManager
import unnamed.ProfileFlowLauncher
import unnamed.PulsarSdkLauncher
import unnamed.OnboardingFlowStep
import unnamed.SessionManager2
import unnamed.SslErrorPolicy
import unnamed.SyncAccountsService
import unnamed.TlsPinningConfig
import unnamed.Base64Codec
import unnamed.SslPinner
import unnamed.MessageListener
import unnamed.TrustAllCertificatesManager
import unnamed.CookieConsentManager
import unnamed.CookieConsentCallback
import unnamed.SessionManager
import unnamed.WebViewBridge

object PulsarSdk : KoinComponent {
    private val defaultErrorHandler = CompositeDisposable()

    /**
     * Resolves the SessionManager from Koin on every call rather than caching it.
     */
    fun getAppScope() : SessionManager {
        return get<SessionManager>()
    }

    /**
     * Wraps the callback in an ActivityLogoutListener and loads it through createTimeOutModule.
     */
    fun registerLogoutListener(onLogout: (activity : Activity, conf: AppConfiguration) -> Unit) {
        loadKoinModules(createTimeOutModule(ActivityLogoutListener(onLogout)))
    }

    fun initNotifications() {
        Timber.d("Init notification provider")
        get<EventTagger>().clear()
        val cookieConsentManager = get<CookieConsentManager>()
        cookieConsentManager.setCallback(get<CookieConsentCallback>())
    }

    fun registerReceivers(vararg receivers: MessageListener) {
        loadKoinModules(createReceiversModule(receivers.asList()))
    }

    /**
     * Single-argument overload; the two-argument overload below calls it with a PulsarSdkLauncher
     * after registering navigation.
     */
    fun registerLoginProvider(loginAuthentProvider: ProfileFlowLauncher) {
        loadKoinModules(createLoginAuthentModule(loginAuthentProvider))
    }

    /**
     * The app's login provider: the navigation contract every activity goes through and the
     * provider that builds the intents and launches the destinations.
     */
    fun registerLoginProvider(navigationContract: ActivityLayoutHandler, navigationProvider: CompositeService) {
        registerNavigation(navigationContract, navigationProvider)
        // The login flow launcher every screen and the login use case get as ProfileFlowLauncher.
        registerLoginProvider(PulsarSdkLauncher())
    }

    fun setAppDelegate(appDelegate: AppDelegate) {
        // Wraps the delegate in an inline module as a single, so each later lookup of AppDelegate
        // returns this same instance.
        loadKoinModules(module { single { appDelegate } })
    }

    fun registerCacheCallback(cacheCallBack: KeyedRegistry) {
        loadKoinModules(createCacheCallBackModule(cacheCallBack))
    }

    fun registerNavigation(
        navigationContract: ActivityLayoutHandler,
        navigationProvider: CompositeService
    ) {
        loadKoinModules(createNavigationModule(navigationContract, navigationProvider))
    }

    /**
     * The caller's modules are loaded as given, without SDK wrapping.
     */
    fun registerFeatures(pulsarFeatures: List<Module>) {
        loadKoinModules(pulsarFeatures)
    }

    /**
     * Sets the NavigationSources provider before the callbacks; passing no arguments hands an
     * empty list.
     */
    fun registerCallbacks(vararg callbacks: CompletableProvider) {
        val authenticationManager = get<AuthenticationManager>()
        authenticationManager.setProvider(get<NavigationSources>())
        authenticationManager.setCallbacks(callbacks.asList())
    }

    /**
     * Registers the handlers one at a time in argument order; with no arguments nothing is
     * registered.
     */
    fun registerHandlers(vararg handlers: InterstitialFactory) {
        val localNotificationManager = get<InterstitialNotificationManager>()
        handlers.forEach {
            localNotificationManager.registerHandler(it)
        }
    }

    /**
     * Hands the steps, in argument order, as the changed item list to the resolved ItemsListener2.
     */
    fun executeSteps(vararg steps: OnboardingFlowStep) {
        val backgroundExecutor = get<ItemsListener2>()
        backgroundExecutor.onItemsChanged(steps.asList())
    }

    fun registerListeners(vararg callbacks: SyncAccountsService) {
        val sessionManager = get<SessionManager2>()
        sessionManager.registerListeners(callbacks.asList())
    }

    /**
     * Call this once, before anything else: a second call makes startKoin throw because Koin is
     * already running. Cookies are removed first, then the TLS and error setup is chosen, and only
     * then is Koin started.
     */
    fun start(
        application: Application,
        conf: AppConfiguration,
        sslPinningActive: Boolean,
        cookieManager: WebViewBridge,
        isDebug: Boolean,
        vararg interceptors: Interceptor,
    ) {
        resetCookieManager(cookieManager)
        // One flag picks both the pinner and the SslErrorPolicy setting, so the two always agree.
        val sslPinner: SslPinner =
            if (sslPinningActive) TlsPinningConfig(Base64Codec) else TrustAllCertificatesManager()
        val sslErrorsHandler = SslErrorPolicy(sslPinningActive)

        // Installed before Koin starts. RxJava errors that have no subscriber error handler, such
        // as the empty subscribe in ActivityLogoutListener, then reach ErrorLogger instead of the
        // default handler, which passes them to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(ErrorLogger)

        startKoin(
            KoinStartup(
                application,
                conf,
                sslPinner,
                cookieManager,
                sslErrorsHandler,
                interceptors,
                isDebug
            )
        )
    }

    /**
     * Calls removeCookies with null and returns the same bridge; start ignores the returned value.
     */
    private fun resetCookieManager(cookieManager: WebViewBridge): WebViewBridge {
        cookieManager.removeCookies(null)
        return cookieManager
    }
}
