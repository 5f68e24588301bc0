/*
 * Builds a HeadersSource that wraps the StateUpdatesProvider bound under offlineBapiTokenProvider
 * in an AuthorizationHeaderProvider.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.offlineBapiTokenProvider
import org.koin.core.scope.Scope
import unnamed.AuthorizationHeaderProvider
import unnamed.HeadersSource
import unnamed.StateUpdatesProvider
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [AuthorizationHeaderProvider]
 * backed by the offline BAPI token provider.
 */
internal object SecondaryGatewayDefinition : (Scope, ParametersHolder) -> HeadersSource {

    /**
     * Mirrors NamedGatewayDefinition except for the qualifier, which picks the offline provider; a
     * new wrapper is made per call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HeadersSource =
        AuthorizationHeaderProvider(scope.get<StateUpdatesProvider>(qualifier = offlineBapiTokenProvider))
}
