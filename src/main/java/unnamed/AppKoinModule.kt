package unnamed

import org.koin.dsl.module

val appKoinModule = module {
    // One shared instance whose five dependencies are resolved by type.
    single { TasSessionManager(
        get(),
        get(),
        get(),
        get(),
        get()
    ) }
    // The session manager is also exposed under these two types
    single<ContactMediaView> { get<TasSessionManager>() }
    single<ContextListener> { get<TasSessionManager>() }
    single { HalResourceCache(get(), get(), get()) }
    // factory creates a new repository on every injection, unlike the singles above.
    factory<SessionGateway> {
        SessionSdkAdapter(get())
    }
    factory { TasSdkWrapper() }
}
