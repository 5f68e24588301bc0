/*
 * Exposes HeadersSource as a WrappedHeadersSource around the header builder registered under
 * authenticatedBapiHeaderBuilder.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiHeaderBuilder
import org.koin.core.scope.Scope
import unnamed.HeadersSource
import unnamed.WrappedHeadersSource
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object WrappedStoreProvider : Lambda<HeadersSource>(2), Function2<Scope, ParametersHolder, HeadersSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HeadersSource =
        WrappedHeadersSource(
            scope.get(qualifier = authenticatedBapiHeaderBuilder)
        )
}
