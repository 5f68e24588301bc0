package unnamed

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * Koin qualifiers of the SDK Blue module: they tell apart its HeadersSource chain (default,
 * wrapped, composite) and the RemoteCallClient of the unauthenticated calls.
 */
object SdkBlueQualifiers {
    val remoteCallClient: Qualifier = named("sdkBlueRemoteCallClient")
    val defaultHeaders: Qualifier = named("sdkBlueDefaultHeaders")
    val wrappedHeaders: Qualifier = named("sdkBlueWrappedHeaders")
    val compositeHeaders: Qualifier = named("sdkBlueCompositeHeaders")
}
