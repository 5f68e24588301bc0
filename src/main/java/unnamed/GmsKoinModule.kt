/*
 * Declares a Koin module that maps app interfaces to implementations backed by Google services.
 * Bindings declared with single are created once and shared by every injection, while factory
 * bindings build a new instance on each request. Arguments written as get() are resolved from the
 * Koin graph by type. androidContext() needs an Android context to have been registered when Koin
 * started.
 */
package unnamed

import fr.lantabex.pulsar.gms.domain.repository.trusteddevice.SafetyNetTokenRepository
import fr.lantabex.pulsar.gms.inappupdate.InAppUpdateManager
import fr.lantabex.pulsar.gms.mlkit.MlKitTextAnalyzer
import fr.lantabex.pulsar.gms.store.PlayStoreLauncher
import fr.lantabex.pulsar.gms.ui.sms.SmsConsentManager
import fr.lantabex.pulsar.gms.wear.WearMessageSender
import fr.lantabex.pulsar.gms.wear.WearNodeFinder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

val appModules2 = module {
    factory<SmsConsentServiceWrapper> { GmsSmsConsentServiceWrapper() }
    single<NonceRepository> { SafetyNetTokenRepository(androidContext()) }
    factory<ActivityCallbacks> { SmsConsentManager() }
    factory<NfcServiceDelegate> { GmsNfcServiceDelegate() }
    single<NfcServiceInterface> { NfcServiceComponent() }
    // The second argument is resolved by type, so a binding for it must be declared in a loaded
    // module.
    single { InAppReviewProvider(androidContext(), get()) }
    single<ReviewPromptContract> {
        ReviewPrompt(get(), get())
    }
    // Qrcode Analyzer
    factory<OcrCameraListener> { MlKitTextAnalyzer() }
    factory<QrCodeDispatcherDelegate> { GmsQrCodeDispatcherDelegate() }
    // Map
    factory<FragmentHolder> { MapHostFragment() }
    factory<SelectionListener> { MapMarkerBuilder() }
    // Store
    factory<BiometryHelper> { PlayStoreLauncher() }
    // Wear
    single<NodeFinderContract> { WearNodeFinder() }
    // Gets its own new WearNodeFinder instance, not the single bound above.
    single<UserParametersLauncher> {
        WearMessageSender(WearNodeFinder(), get())
    }
    // In App Messaging
    single { AirshipMessagingService(androidContext()) } bind EventTagger::class
    single<ActivityLifecycleListener> { InAppUpdateManager(get()) }
}
