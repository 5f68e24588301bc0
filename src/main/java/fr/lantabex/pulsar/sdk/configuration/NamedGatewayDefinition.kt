package fr.lantabex.pulsar.sdk.configuration

import unnamed.anonymousBapiTokenProvider
import org.koin.core.scope.Scope
import unnamed.AuthorizationHeaderProvider
import unnamed.HeadersSource
import unnamed.StateUpdatesProvider
import unnamed.qf6

/**
 * Declares instances of [AuthorizationHeaderProvider]
 * backed by the anonymous BAPI token provider.
 */
internal object NamedGatewayDefinition : (Scope, qf6) -> HeadersSource {

    /**
     * Wraps the token provider bound under the anonymous BAPI qualifier, not the offline or
     * authenticated one.
     */
    override fun invoke(scope: Scope, parameters: qf6): HeadersSource =
        AuthorizationHeaderProvider(scope.get<StateUpdatesProvider>(qualifier = anonymousBapiTokenProvider))
}
