package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ArityFunction
import unnamed.BapiKeys
import unnamed.BinaryFunction
import unnamed.ImageLoader
import unnamed.ImageLoaderImpl
import unnamed.ParametersHolder
import org.koin.android.ext.koin.androidApplication

internal object HttpClientServiceProvider: ArityFunction<ImageLoader>(2), BinaryFunction<Scope, ParametersHolder, ImageLoader> {

    /**
     * Uses the client registered under the image qualifier, not the unqualified one; configuration
     * is resolved by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageLoader = ImageLoaderImpl(
        context = scope.androidApplication(),
        okHttpClient = scope.get(qualifier = BapiKeys.getOkhttpClientImage()),
        pulsarConfiguration = scope.get(),
    )
}
