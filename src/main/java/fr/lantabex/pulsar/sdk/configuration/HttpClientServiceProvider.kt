/*
 * Exposes ImageLoader as an ImageLoaderImpl, so lookups by the interface type get this
 * implementation.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.okhttpClientImage
import org.koin.core.scope.Scope
import unnamed.ImageLoader
import unnamed.ImageLoaderImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object HttpClientServiceProvider: Lambda<ImageLoader>(2), Function2<Scope, ParametersHolder, ImageLoader> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageLoader = ImageLoaderImpl(
        context = scope.androidApplication(),
        okHttpClient = scope.get(qualifier = okhttpClientImage),
        pulsarConfiguration = scope.get(),
    )
}
