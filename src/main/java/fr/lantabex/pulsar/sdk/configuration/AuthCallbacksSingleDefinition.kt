/*
 * Builds a VirtualKeypadDecoder for Koin and gives it a way to open files from the app's assets by
 * path.
 */
package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.VirtualKeypadDecoder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AuthCallbacksSingleDefinition : Function2<Scope, ParametersHolder, VirtualKeypadDecoder> {
    /**
     * The bound reference captures the context's AssetManager once, and each call to it opens a
     * new stream that the reader must close.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = VirtualKeypadDecoder(
        imageLoader = scope.androidContext().assets::open
    )
}
