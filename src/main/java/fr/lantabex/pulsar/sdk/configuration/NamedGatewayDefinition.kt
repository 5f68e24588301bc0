/*
 * Builds a HeadersSource that wraps the StateUpdatesProvider bound under
 * anonymousBapiTokenProvider in an AuthorizationHeaderProvider.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.anonymousBapiTokenProvider
import org.koin.core.scope.Scope
import unnamed.AuthorizationHeaderProvider
import unnamed.HeadersSource
import unnamed.StateUpdatesProvider
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [AuthorizationHeaderProvider]
 * backed by the anonymous BAPI token provider.
 */
internal object NamedGatewayDefinition : (Scope, ParametersHolder) -> HeadersSource {

    /**
     * Only the qualifier distinguishes this from SecondaryGatewayDefinition, which picks the
     * offline provider; a new wrapper is made per call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HeadersSource =
        AuthorizationHeaderProvider(scope.get<StateUpdatesProvider>(qualifier = anonymousBapiTokenProvider))
}
