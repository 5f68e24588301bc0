package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.VirtualKeypadDecoder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import unnamed.qf6

internal object AuthCallbacksSingleDefinition : Function2<Scope, qf6, VirtualKeypadDecoder> {
    /**
     * The bound reference captures the AssetManager now; each later call opens the named asset as
     * a stream.
     */
    override fun invoke(scope: Scope, parameters: qf6) = VirtualKeypadDecoder(
        assetProvider = scope.androidContext().assets::open
    )
}
