package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import fr.lantabex.pulsar.accountsblueb2b.domain.provider.IntradayProvider

val providerModule = module {
    // Registered under the platform qualifier, so unqualified String lookups don't resolve to it.
    factory<String>(platformName) { "ANDROID" }
    // The application name the back end knows, as the digital parameters send it.
    factory<String>(applicationName) { androidContext().getString(TextKeys.digital_parameter_app_name) }
    single<Listener> { NoOpListener3() }
    single<AirshipScreenTracker> { AirshipScreenTracker(get()) }
    single<AccountHeaderProvider> {
        IntradayProvider(
            get(),
            get()
        )
    }

}
