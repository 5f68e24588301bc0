/*
 * Sets up the application process. onCreate builds an EnvConfiguration and runs BuildInitializer,
 * then configureSdk starts PulsarSdk and registers its dependency modules. configureSdk then wires
 * callbacks, listeners, lifecycle observers, providers, steps and notification receivers into the
 * SDK. It registers the modules before its own lookups, and the remaining lookups in onCreate run
 * after it. One NavigationManager built in configureSdk is shared by registerModules and
 * registerProviders. Afterwards onCreate logs start-up, attaches tracking and applies the stored
 * night mode.
 */
package fr.lantabex.pulsar.appblueb2b

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import fr.lantabex.pulsar.accounts.configuration.accountsModule
import fr.lantabex.pulsar.accounts.domain.provider.AccountProvider
import fr.lantabex.pulsar.accountssdk.configuration.sdkModule as accountsSdkModule
import fr.lantabex.pulsar.appblueb2b.configuration.EnvConfiguration
import fr.lantabex.pulsar.appcommon.configuration.appModule as appCommonModule
import fr.lantabex.pulsar.appcommon.configuration.createAppModule
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationManager
import fr.lantabex.pulsar.appcommon.ui.showSessionTimeoutDialog as onSessionTimeOut
import fr.lantabex.pulsar.appcommon.utils.analytics.performance.PerformanceTracker
import fr.lantabex.pulsar.cards.configuration.cardsModule
import fr.lantabex.pulsar.cards.provider.CardsModuleProvider
import fr.lantabex.pulsar.dev.log.LoggingTree
import fr.lantabex.pulsar.login.configuration.loginModule
import fr.lantabex.pulsar.login.domain.onboarding.steps.SecurPassOnboardingStep
import fr.lantabex.pulsar.profilesdk.ui.interstitial.emailmobile.EmailProCreateInterstitialFactory as EmailMobileInterstitialCondition
import fr.lantabex.pulsar.profilesdk.ui.interstitial.emailmobile.EmailProUpdateInterstitialFactory as EmailMobileInterstitialLauncher
import fr.lantabex.pulsar.promo.configuration.promoModule
import fr.lantabex.pulsar.settings.configuration.settingsModule
import fr.lantabex.pulsar.sdk.PulsarSdk
import fr.lantabex.pulsar.sdk.domain.digitalparameter.DigitalParameterConfigurer
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LogoutController
import fr.lantabex.pulsar.sdk.utils.discreetmode.DiscreetModeController as DiscreetModeManager
import fr.lantabex.pulsar.sdk.utils.lifecycle.PulsarActivityLifeCycleCallbacks
import fr.lantabex.pulsar.securpass.data.notification.SecurPassMessageHandler
import fr.lantabex.pulsar.subscriptionmanagement.configuration.module as subscriptionManagementModule
import fr.lantabex.pulsar.transfer.configuration.moduleDefinition as transferModule
import org.koin.android.ext.android.get
import org.koin.core.component.get
import timber.log.Timber
import unnamed.OutbandAuthController as ActivityTracker
import unnamed.AirshipScreenTracker as AnalyticsLifecycleObserver
import unnamed.AppDelegate
import unnamed.ActivityNameTracker as AppForegroundTracker
import unnamed.DeepLinkParser as AppLauncher
import unnamed.DeepLinkNavigator as AppLauncherRegistration
import unnamed.AppLogger
import unnamed.AppLoggingTree
import unnamed.SchedulerProvider
import unnamed.AirshipMessagingService
import unnamed.AppVersionChecker
import unnamed.AppVersionRunner
import unnamed.PulsarActivityCallback as ApplicationLifecycleListener
import unnamed.ApplicationTutorialAdapter
import unnamed.AuthenticationStep
import unnamed.BuildInitializer
import unnamed.SessionState as CacheKey
import unnamed.CardFraudAlertRepository
import unnamed.NavigationMenuHandlerImpl as ConfigurationProvider
import unnamed.DarkModeSettings
import unnamed.DeepLinkParser
import unnamed.ExecutionOption
import unnamed.MaintenanceMessages as FeatureFlagManager
import unnamed.BiometricHelper as InactivityMonitor
import unnamed.KeyedRegistry
import unnamed.NavigationCompletable
import unnamed.ProviderMapMerger as NavigationSettings
import unnamed.NavigationSettingsRepository
import unnamed.ActivityLayoutHandler as Navigator
import unnamed.NewsOnboardingStep
import unnamed.OnboardingCardsFeature
import unnamed.OnboardingInterstitialTrigger
import unnamed.Listener as OutbandListener
import unnamed.AccountsSynthesisProvider as ProductRepository
import unnamed.ProviderEventDispatcher as ProviderRegistry
import unnamed.AppConfiguration as PulsarConfiguration
import unnamed.RiskLog
import unnamed.SessionTimeoutManager as SessionActivityMonitor
import unnamed.SecurPassClearStateObserver as SessionDataCleaner
import fr.lantabex.pulsar.appcommon.utils.analytics.performance.PerformanceTracker as SessionEventTracker
import unnamed.OfflineTokenRenewal as SessionExpiryWatcher
import unnamed.ActivityTimeoutTracker as SessionLifecycleObserver
import unnamed.LoginNotificationTracker as SessionStateHolder
import unnamed.LoginHandler as SessionStorage
import unnamed.LoginScreenActions
import unnamed.SyncAccountsService
import unnamed.TasSessionManager
import unnamed.ContextInitializer as TrackingInitializer
import unnamed.WebCookieManager
import unnamed.appKoinModule
import unnamed.authModule
import unnamed.commonModule
import unnamed.contactModule
import unnamed.coreModule
import unnamed.createInterceptors
import unnamed.directDebitModule
import unnamed.docUploadModule
import unnamed.featureModule
import unnamed.insuranceModule
import unnamed.mainModule
import unnamed.networkModule
import unnamed.operationTraysModule
import unnamed.paymentModule
import unnamed.providerModule
import unnamed.registryModule
import unnamed.SecurpassDiModule.module as securpassModule
import unnamed.serviceModule
import unnamed.subscribeWithScheduler
import unnamed.SubscriptionDiModule as subscriptionDiModules
import unnamed.SubscriptionDiModule as subscriptionModule
import unnamed.transferDiModule
import unnamed.uiModule
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

internal class BlueB2BApp : Application() {

	/**
	 * Holds the risk-assessment subscription from startRiskAssessment, the only subscription added
	 * to it here.
	 */
	private val disposables = CompositeDisposable()

	/**
	 * Fetches AppLogger from PulsarSdk, so onCreate calls this only after configureSdk has started
	 * the SDK. Both debug flags are set to false before DISPLAY_START_UP is logged.
	 */
	private fun initStartUp() {
		PulsarSdk.get<AppLogger>().run {
			setDebugFlags(false, false)
			logResponse(AuthenticationStep.DISPLAY_START_UP)
		}
	}

	private fun configureSdkServices(pulsarSdk: PulsarSdk) {
		// Hands the five steps to the SDK in this order, each resolved from the SDK's registered
		// modules.
		pulsarSdk.executeSteps(
			pulsarSdk.get<ApplicationTutorialAdapter>(),
			pulsarSdk.get<SecurPassOnboardingStep>(),
			pulsarSdk.get<OnboardingInterstitialTrigger>(),
			pulsarSdk.get<OnboardingCardsFeature>(),
			pulsarSdk.get<NewsOnboardingStep>(),
		)

		// The two interstitial factories are built directly with their constructors, not taken
		// from the SDK.
		pulsarSdk.registerHandlers(EmailMobileInterstitialCondition(), EmailMobileInterstitialLauncher())
	}

	private fun configureSdk(envConf: EnvConfiguration) {
		// The lambda plants a Timber LoggingTree wrapping an AppLoggingTree for the
		// PerformanceTracker it receives. Nothing is planted until createAppModule, or the module
		// it returns, invokes it.
		val loggingTreeFactory: (PerformanceTracker) -> Unit = { pulsarPerformanceManager ->
			Timber.plant(
				LoggingTree(
					envConf.pulsarConfig,
					AppLoggingTree(pulsarPerformanceManager)
				)
			)
		}

		val appModule = createAppModule(
			this,
			envConf.pulsarConfig,
			loggingTreeFactory
		)

		// Start Pulsar SDK
		PulsarSdk.start(
			this,
			envConf.pulsarConfig,
			envConf.enabled,
			WebCookieManager(),
			false,
			*createInterceptors(
				this,
				envConf.pulsarConfig,
				"bpPRO",
				"23102401"
			)
		)

		// The + chain joins every module into one collection registered in a single call. The
		// PulsarSdk.get lookups below come after it, once these modules are in place.
		PulsarSdk.registerFeatures(
			appModule + authModule +
					loginModule +
					transferModule +
					securpassModule +
					cardsModule +
					accountsModule +
					accountsSdkModule +
					contactModule +
					coreModule +
					networkModule +
					appCommonModule +
					serviceModule +
					providerModule +
					mainModule +
					appKoinModule +
					promoModule +
					settingsModule +
					featureModule +
					registryModule +
					subscriptionDiModules +
					subscriptionModule +
					subscriptionManagementModule +
					transferDiModule +
					commonModule +
					operationTraysModule +
					insuranceModule +
					paymentModule +
					directDebitModule +
					docUploadModule +
					uiModule
		)

		// The cache callback only logs each key it receives at info level and keeps no state; T
		// may be any CacheKey subtype.
		PulsarSdk.registerCacheCallback(object : KeyedRegistry {
			override fun <T : CacheKey> register(key: T) = Timber.i("onCacheInvalidate on $key")
		})
		PulsarSdk.setAppDelegate(AppDelegate())
		// The session-timeout dialog function is passed by reference as the logout listener, so
		// the SDK decides when it runs.
		PulsarSdk.registerLogoutListener(::onSessionTimeOut)

		// Both listeners are attached before refreshDigitalParameters is subscribed at the end of
		// this method, so they are in place for that refresh.
		PulsarSdk.get<DigitalParameterConfigurer>().addListeners(
			PulsarSdk.get<FeatureFlagManager>(),
			PulsarSdk.get<PerformanceTracker>()
		)
		// Settings are read from NavigationSettingsRepository once, here at construction. The same
		// manager goes to registerModules, wrapped in NavigationCompletable, and to
		// registerProviders as the navigator.
		val navigationManager = NavigationManager(
			PulsarSdk.get<SchedulerProvider>(),
			ConfigurationProvider(envConf.pulsarConfig),
			NavigationSettings(PulsarSdk.get<NavigationSettingsRepository>().getSettings()),
			PulsarSdk.get<LogoutController>()
		)
		registerModules(PulsarSdk, navigationManager)
		registerProviders(PulsarSdk, navigationManager)
		configureSdkServices(PulsarSdk)
		// Starts the risk chain on the io scheduler; configureSdk carries on without waiting for
		// it to finish.
		startRiskAssessment()

		// The Airship messaging service and the SecurPass message handler are registered as
		// receivers before initNotifications runs.
		PulsarSdk.registerReceivers(
			PulsarSdk.get<AirshipMessagingService>(),
			PulsarSdk.get<SecurPassMessageHandler>()
		)

		PulsarSdk.initNotifications()

		// Builds a runner around the AppVersionChecker and runs it straight away.
		AppVersionRunner(PulsarSdk.get<AppVersionChecker>()).run()

		PulsarSdk
			.get<DigitalParameterConfigurer>()
			.refreshDigitalParameters()
			.subscribeWithScheduler(PulsarSdk.get<SchedulerProvider>().mainScheduler())
	}

	/**
	 * Resolves both objects through the Application's Koin get and chains initRisk, given only
	 * NO_SERVICE, with sessionCreation. sessionCreation starts only after initRisk completes, and
	 * an error from either skips the rest and goes to RiskLog.logError.
	 */
	private fun startRiskAssessment() {
		val riskAssessmentUseCase = get<TasSessionManager>()
		val appSchedulers = get<SchedulerProvider>()
		// subscribeOn puts the work on the io scheduler, and observeOn delivers the completion or
		// error callback on the main scheduler. The resulting Disposable is added to disposables.
		disposables += riskAssessmentUseCase
				.initRisk(setOf(ExecutionOption.NO_SERVICE))
				.andThen(riskAssessmentUseCase.sessionCreation)
				.observeOn(appSchedulers.mainScheduler())
				.subscribeOn(appSchedulers.ioScheduler())
				.subscribe(
					::logInitOk
				) { RiskLog.logError(it, "Initialize fail") }
	}

	/**
	 * Completion callback for the risk chain; it takes no arguments, as a Completable's onComplete
	 * expects.
	 */
	private fun logInitOk() = RiskLog.logMessage("Initialize OK")

	/**
	 * onCreate passes the Application itself as the context.
	 */
	private fun initTracking(context: Context) {
		get<TrackingInitializer>().attach(context)
	}

	private fun registerLifecycleCallbacks(
		activityCallbacks: List<OutbandListener>,
		applicationCallbacks: List<ApplicationLifecycleListener>
	) {
		// One callbacks object receives both per-activity events and process-wide
		// foreground/background events.
		// The lists hold what their types say: the OutbandListener ones (outband, discreet mode,
		// timeout) follow the app to foreground and background, the others follow each activity.
		PulsarActivityLifeCycleCallbacks(
			activityCallbacks = applicationCallbacks,
			applicationCallbacks = activityCallbacks
		).let {
			// Registering with the Application makes the object receive lifecycle callbacks for
			// every activity in this process.
			registerActivityLifecycleCallbacks(it)
			// ProcessLifecycleOwner adds process-level events: start when the first activity
			// starts, stop a short delay after the last one stops. addObserver must run on the
			// main thread, which holds because this is reached from onCreate.
			ProcessLifecycleOwner.get().lifecycle.addObserver(it)
		}
	}

	/**
	 * Registers ten callbacks, one listener and two lifecycle lists. SessionStateHolder is given
	 * both as a callback and as a listener. SessionLifecycleObserver sits in both lists, so its
	 * type fits both OutbandListener and ApplicationLifecycleListener.
	 */
	private fun registerModules(pulsarSdk: PulsarSdk, navigationManager: NavigationManager) {
		pulsarSdk.registerCallbacks(
			pulsarSdk.get<CardFraudAlertRepository>(),
			pulsarSdk.get<SessionStateHolder>(),
			pulsarSdk.get<DeepLinkParser>(),
			pulsarSdk.get<SessionDataCleaner>(),
			pulsarSdk.get<DiscreetModeManager>(),
			pulsarSdk.get<SessionEventTracker>(),
			pulsarSdk.get<SessionExpiryWatcher>(),
			pulsarSdk.get<SessionStorage>(),
			pulsarSdk.get<SessionActivityMonitor>(),
			NavigationCompletable(navigationManager)
		)

		pulsarSdk.registerListeners(pulsarSdk.get<SessionStateHolder>())

		registerLifecycleCallbacks(
			listOf<OutbandListener>(
				pulsarSdk.get<ActivityTracker>(),
				pulsarSdk.get<SessionLifecycleObserver>(),
				pulsarSdk.get<SessionActivityMonitor>(),
				pulsarSdk.get<DiscreetModeManager>()
			),
			listOf<ApplicationLifecycleListener>(
				pulsarSdk.get<AppForegroundTracker>(),
				pulsarSdk.get<SessionLifecycleObserver>(),
				pulsarSdk.get<InactivityMonitor>(),
				pulsarSdk.get<AnalyticsLifecycleObserver>(),
				pulsarSdk.get<LoginScreenActions>()
			)
		)
	}

	/**
	 * Registers the login provider with the shared navigator and an AppLauncherRegistration built
	 * from PulsarConfiguration and AppLauncher. It then adds AccountProvider and
	 * CardsModuleProvider to ProviderRegistry, in that order.
	 */
	private fun registerProviders(pulsarSdk: PulsarSdk, navigator: Navigator) {
		pulsarSdk.registerLoginProvider(
			navigator,
			AppLauncherRegistration(
				pulsarSdk.get<PulsarConfiguration>(),
				pulsarSdk.get<AppLauncher>()
			)
		)

		val providerRegistry = pulsarSdk.get<ProviderRegistry>()
		providerRegistry.addProvider(
			AccountProvider(
				pulsarSdk.get<ProductRepository>(),
				pulsarSdk.get<PulsarConfiguration>()
			)
		)
		providerRegistry.addProvider(CardsModuleProvider())
	}

	/**
	 * Applies the stored night mode process-wide through AppCompatDelegate. It is called from
	 * onCreate before any activity is created, so activities start in that mode.
	 */
	private fun applyNightMode() {
		val darkModeSettings = get<DarkModeSettings>()
		AppCompatDelegate.setDefaultNightMode(darkModeSettings.nightMode)
	}

	/**
	 * BuildInitializer.init and configureSdk run first, since initStartUp, initTracking and
	 * applyNightMode all look up objects through get afterwards.
	 */
	override fun onCreate() {
		super.onCreate()
		// The same EnvConfiguration, built from applicationContext, feeds BuildInitializer and
		// then configureSdk.
		EnvConfiguration(applicationContext).let {
			BuildInitializer.init(this, it.pulsarConfig)
			this.configureSdk(it)
		}

		this.initStartUp()

		this.initTracking(this)
		applyNightMode()
	}
}
