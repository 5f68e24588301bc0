/*
 * Provides a HeadersSource in the form of a RequestHeaderProvider. It assembles the terminal-id,
 * inband, activity and unique-id providers resolved by type, plus the application name fetched
 * under the applicationName qualifier.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.applicationName
import org.koin.core.scope.Scope
import unnamed.HeadersSource
import unnamed.RequestHeaderProvider
import org.koin.core.parameter.ParametersHolder

internal object RequestHeaderProviderDefinition : (Scope, ParametersHolder) -> HeadersSource {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HeadersSource = RequestHeaderProvider(
        terminalIdProvider = scope.get(),
        inband = scope.get(),
        pulsarActivityProvider = scope.get(),
        uniqueIdProvider = scope.get(),
        applicationName = scope.get(applicationName)
    )
}
