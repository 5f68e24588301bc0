package unnamed

import org.koin.dsl.module
import fr.lantabex.pulsar.accountsblueb2b.domain.provider.IntradayProvider

val providerModule = module {
    // Registered under the platform qualifier, so unqualified String lookups don't resolve to it.
    factory<String>(platformName) { "ANDROID" }
    single<Listener> { NoOpListener3() }
    single<AirshipScreenTracker> { AirshipScreenTracker(get()) }
    single<AccountHeaderProvider> {
        IntradayProvider(
            get(),
            get()
        )
    }

}
