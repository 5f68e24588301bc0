package unnamed

import fr.lantabex.pulsar.gms.domain.repository.trusteddevice.SafetyNetTokenRepository
import fr.lantabex.pulsar.gms.inappupdate.InAppUpdateManager
import fr.lantabex.pulsar.gms.mlkit.QrCodeAnalyzer
import fr.lantabex.pulsar.gms.store.GmsStoreComponentsDelegate
import fr.lantabex.pulsar.gms.ui.sms.GmsSmsConsentDelegate
import fr.lantabex.pulsar.gms.wear.WearMessageSender
import fr.lantabex.pulsar.gms.wear.WearNodeFinderComponent
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Factory bindings give a new instance per request; single bindings are shared app-wide once
 * created.
 */
val gmsModule = module {
    factory<SmsConsentServiceWrapper> { GmsSmsConsentServiceWrapper() }
    // Built with the application context from androidContext(), so it does not hold an activity.
    single<SafetyNetTokenInterface> { SafetyNetTokenRepository(androidContext()) }
    factory<SmsConsentDelegate> { GmsSmsConsentDelegate() }
    factory<NfcServiceDelegate> { GmsNfcServiceDelegate() }
    single<NfcServiceInterface> { NfcServiceComponent() }
    single { InAppReviewProvider(androidContext(), get()) }
    // One shared prompt; both arguments are resolved from this module's graph.
    single<InAppReviewPromptInterface> {
        ReviewPrompt(get(), get())
    }
    // Qrcode Analyzer
    factory<QrCodeAnalyzerInterface> { QrCodeAnalyzer() }
    factory<QrCodeDispatcherDelegate> { GmsQrCodeDispatcherDelegate() }
    // Map
    factory<MapHostFragmentDelegate> { GmsMapHostFragmentDelegate() }
    // Store
    factory<AwsStoreComponentsDelegate> { GmsStoreComponentsDelegate() }
    // Wear
    single<WearNodeFinderInterface> { WearNodeFinderComponent() }
    // Gets its own new WearNodeFinderComponent instance, not the single bound above.
    single<WearMessageSenderInterface> {
        WearMessageSender(WearNodeFinderComponent(), get())
    }
    // In App Messaging
    single<AirshipMessagingServiceInterface> { AirshipMessagingService(androidContext()) }
    single<InAppUpdateComponent> { InAppUpdateManager(get()) }
}
