package fr.lantabex.pulsar.sdk

import android.app.Activity
import android.app.Application
import fr.lantabex.pulsar.sdk.configuration.createCacheCallBackModule
import fr.lantabex.pulsar.sdk.configuration.createLoginAuthentModule
import fr.lantabex.pulsar.sdk.configuration.createNavigationModule
import fr.lantabex.pulsar.sdk.configuration.createReceiversModule
import fr.lantabex.pulsar.sdk.configuration.createTimeOutModule
import okhttp3.Interceptor
import unnamed.KoinComponent
import org.koin.core.component.get
import timber.log.Timber
import unnamed.ActivityLayoutHandler
import unnamed.AppConfiguration
import unnamed.AuthenticationManager
import unnamed.CompletableProvider
import unnamed.CompositeDisposable
import unnamed.CompositeService
import unnamed.DiModule
import unnamed.EventTagger
import unnamed.KeyedRegistry
import unnamed.ItemsListener2
import unnamed.NavigationSources
import unnamed.NotificationHandler
import unnamed.NotificationManager2
import unnamed.ProfileFlowLauncher
import unnamed.Refreshable5
import unnamed.SessionManager2
import unnamed.SslErrorPolicy
import unnamed.SyncAccountsService
import unnamed.TlsPinningConfig
import unnamed.Base64Codec
import unnamed.SslPinner
import unnamed.TrustAllCertificatesManager
import unnamed.Trackable
import unnamed.CookieConsentManager
import unnamed.ConsentCallback
import unnamed.LoginUseCase
import unnamed.WebViewBridge
import unnamed.RxPlugins
import unnamed.loadModule
import unnamed.loadModules
import unnamed.startApplication

object PulsarSdk : KoinComponent {
    private val defaultErrorHandler = CompositeDisposable()

    fun getAppScope() : LoginUseCase {
        return get<LoginUseCase>()
    }

    fun registerLogoutListener(onLogout: (activity : Activity, conf: AppConfiguration) -> Unit) {
        loadModule(createTimeOutModule(ActivityLogoutListener(onLogout)))
    }

    fun initNotifications() {
        Timber.d("Init notification provider")
        get<EventTagger>().clear()
        val cookieConsentManager = get<CookieConsentManager>()
        cookieConsentManager.setCallback(get<ConsentCallback>())
    }

    fun registerReceivers(vararg receivers: Trackable) {
        loadModule(createReceiversModule(receivers.asList()))
    }

    fun registerLoginProvider(loginAuthentProvider: ProfileFlowLauncher) {
        loadModule(createLoginAuthentModule(loginAuthentProvider))
    }

    fun registerCacheCallback(cacheCallBack: KeyedRegistry) {
        loadModule(createCacheCallBackModule(cacheCallBack))
    }

    fun registerNavigation(
        navigationContract: ActivityLayoutHandler,
        navigationProvider: CompositeService
    ) {
        loadModule(createNavigationModule(navigationContract, navigationProvider))
    }

    fun registerFeatures(pulsarFeatures: List<DiModule>) {
        loadModules(pulsarFeatures)
    }

    fun registerCallbacks(vararg callbacks: CompletableProvider) {
        val authenticationManager = get<AuthenticationManager>()
        authenticationManager.setProvider(get<NavigationSources>())
        authenticationManager.setCallbacks(callbacks.asList())
    }

    fun registerHandlers(vararg handlers: NotificationHandler) {
        val localNotificationManager = get<NotificationManager2>()
        handlers.forEach {
            localNotificationManager.registerHandler(it)
        }
    }

    fun executeSteps(vararg steps: Refreshable5) {
        val backgroundExecutor = get<ItemsListener2>()
        backgroundExecutor.onItemsChanged(steps.asList())
    }

    fun registerListeners(vararg callbacks: SyncAccountsService) {
        val sessionManager = get<SessionManager2>()
        sessionManager.registerListeners(callbacks.asList())
    }

    fun start(
        application: Application,
        conf: AppConfiguration,
        sslPinningActive: Boolean,
        cookieManager: WebViewBridge,
        isDebug: Boolean,
        vararg interceptors: Interceptor,
    ) {
        resetCookieManager(cookieManager)
        val sslPinner: SslPinner =
            if (sslPinningActive) TlsPinningConfig(Base64Codec) else TrustAllCertificatesManager()
        val sslErrorsHandler = SslErrorPolicy(sslPinningActive)

        RxPlugins.setErrorHandler(ErrorLogger)

        startApplication(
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

    private fun resetCookieManager(cookieManager: WebViewBridge): WebViewBridge {
        cookieManager.removeCookies(null)
        return cookieManager
    }
}
