package fr.lantabex.pulsar.login.configuration

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import fr.lantabex.pulsar.sdk.configuration.ForgotCredentialsRequesterDefinition
import fr.lantabex.pulsar.sdk.configuration.PulsarServiceDefinition
import unnamed.SecurPassOnboarding
import unnamed.UserIdentificationRouter
import unnamed.UserIdentificationService
import unnamed.anonymousBapiDatasource
import unnamed.AccountsSynthesisProvider
import unnamed.AppVersionChecker
import unnamed.AuthenticationActionListener
import unnamed.inputPasswordQualifier
import unnamed.passwordQualifier
import unnamed.BiometricHelper
import unnamed.ContactAdvisorRepository
import unnamed.InterstitialRepository
import unnamed.LoginStrings
import unnamed.ContextInitializer
import unnamed.CookieConsentCallback
import unnamed.CookieConsentLauncher
import unnamed.DarkModeSettings
import unnamed.DebugNavigator
import unnamed.DelayedTask
import unnamed.IntentParser
import unnamed.ItemsListener2
import unnamed.LoginNavigator
import unnamed.LoginScreenActions
import unnamed.NavigationSettingsRepository
import unnamed.NetworkChecker
import unnamed.NetworkConnectivityChecker
import unnamed.OfflineAccessFeaturesManager
import unnamed.ProfessionalRedirectionPresenter2
import unnamed.SingleSignOnManager
import unnamed.ProviderInstallerHelper

/**
 * The login area's definitions, loaded by [LoginModule]. Presenters and view models are built for
 * each screen (factory); use cases, repositories, trackers and onboarding steps are shared (single).
 * Left out: the definitions of types that no class of the tree declares or asks for
 * (HalResourceCacheRepository, ConfigurationObserver, ForgotCredentialsUseCase).
 */
internal object LoginConfigurationModule {

    fun Module.loadQuickBalanceModule() {
        single(definition = AccountSelectionStoreDefinition)
        single(definition = EasyBalanceDefinition)
        single(definition = SessionManagerDefinition)
        factory(definition = AccountSelectionDefinition)
        factory(definition = QuickBalanceDefinition)
        factory(definition = QuickBalanceDefinition2)
        factory(definition = QuickBalanceSettingsDefinition)
    }

    fun Module.loadCacheModule() {
        single(definition = ObjectCallbackDefinition)
        single(definition = apiClientFactory)
    }

    fun Module.loadSessionModule() {
        single(definition = ConfigDefinition)
        single(definition = SyncDefinition)
        single { OfflineAccessFeaturesManager(get()) }
        single { SingleSignOnManager() }
        single(definition = NotificationDefinition) bind CookieConsentCallback::class
        single(definition = ProfileDefinition)
        single(definition = AuthDefinition)
        single(definition = storageDefinition) bind DelayedTask::class
        // Read by the application at start (BlueB2BApp).
        single { NavigationSettingsRepository() }
        single { DarkModeSettings(androidContext()) }
        single<ContextInitializer> { ProviderInstallerHelper() }
        single { BiometricHelper(get(), get(), get()) }
        single { AppVersionChecker(androidContext()) }
        // The account provider's source (BlueB2BApp.registerProviders); recently closed mortgages
        // stay hidden.
        single { AccountsSynthesisProvider(get(), get(), get(), get(), get(), false, get()) }
    }

    fun Module.loadHomeModule() {
        single(definition = WaitingRoomCheckerDefinition)
        single(definition = SettingsDefinition)
        single { DebugNavigator() }
        // Whether the start-up screen offers a retry after a failed parameters load.
        single<NetworkChecker> { NetworkConnectivityChecker(androidContext()) }
        factory(definition = StartupDefinition)
        factory(definition = HomeMainDefinition)
        factory(definition = HomeCarouselDefinition)
        factory(definition = SessionDefinition)
        factory(definition = UserDefinition)
        factory(definition = promoViewModelDefinition)
        // The login home's cookie-consent popup (HomeActivity).
        single { CookieConsentLauncher(get(), get(), get()) }
    }

    fun Module.loadAuthModule() {
        single(definition = LoginComponentFactory)
        // What the login use case and the forgot-credentials flow use from the SDK, before any
        // session: the user's identification routing, the customer synthesis, the recovery requests.
        single { UserIdentificationRouter(get(), get(), get(anonymousBapiDatasource)) }
        single { UserIdentificationService(get(), get()) }
        single(definition = PulsarServiceDefinition)
        single(definition = ForgotCredentialsRequesterDefinition)
        factory(definition = LoginDefinition)
        factory(definition = loginViewModelDefinition)
        factory(definition = BankSelectionDefinition)
        factory(definition = authRepositoryDefinition)
        factory(qualifier = inputPasswordQualifier(), definition = deviceRepositoryDefinition)
        factory(qualifier = passwordQualifier(), definition = PasswordResetDefinition)
        factory(definition = ChangePasswordDefinition)
        factory(definition = ContactAdvisorDefinition)
        // The contact advisor screen's source: the bank's "not my number" interstitial.
        single { InterstitialRepository(get(), get(), get(), androidContext().getString(LoginStrings.brand_build_variant)) }
        single { ContactAdvisorRepository(get(), get()) }
        factory(definition = contextualServiceDefinition)
        factory(definition = notificationServiceDefinition)
        factory(definition = profileServiceDefinition)
        factory(definition = cardServiceDefinition)
        // The EMV and SMS code steps of the login screen.
        factory(definition = consentServiceDefinition)
        factory(definition = OtpDefinition)
        factory { ProfessionalRedirectionPresenter2() }
        factory { LoginNavigator(get()) }
        // What LoginActivity hands on; the application's activity callbacks tell it the login screen.
        single { LoginScreenActions() } bind AuthenticationActionListener::class
        factory { IntentParser() }
    }

    fun Module.loadOnboardingModule() {
        single(definition = tokenStoreDefinition)
        single(definition = securPassOnboardingStepDefinition) bind SecurPassOnboarding::class
        single(definition = accountRepositoryDefinition)
        single(definition = promoUseCaseDefinition)
        // The interstitial notifications' manager: one instance holds the handlers the SDK registers.
        single(definition = InterstitialUseCaseDefinition)
        single(definition = biometricServiceDefinition)
        factory(definition = OnboardingDefinition)
        single(definition = sessionServiceDefinition) bind ItemsListener2::class
        factory(definition = onboardingViewModelDefinition)
    }

    fun Module.loadSecurityModule() {
        single(definition = BiometricDefinition)
        single(definition = settingsServiceDefinition)
        factory(definition = BiometryDefinition)
    }

    /** Maintenance messages shown on the login home. */
    fun Module.loadMiaModule() {
        single(definition = MaintenanceMessagesDefinition)
        factory(definition = RepositoryDefinition)
    }

    fun Module.loadForgotCredentialsModule() {
        factory(definition = ForgotCredentialsDefinition)
        factory(definition = SecurPassDefinition)
    }

    fun Module.loadTransferModule() {
        factory(definition = SecurpassConfirmationDefinition)
        factory(definition = authentSecurePassTransferDefinition)
    }
}
