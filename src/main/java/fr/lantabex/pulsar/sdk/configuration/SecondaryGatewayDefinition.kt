package fr.lantabex.pulsar.sdk.configuration

import unnamed.offlineBapiTokenProvider
import org.koin.core.scope.Scope
import unnamed.AuthorizationHeaderProvider
import unnamed.HeadersSource
import unnamed.StateUpdatesProvider
import unnamed.qf6

/**
 * Declares instances of [AuthorizationHeaderProvider]
 * backed by the offline BAPI token provider.
 */
internal object SecondaryGatewayDefinition : (Scope, qf6) -> HeadersSource {

    /**
     * Same header provider type as the anonymous one, but backed by the token provider bound under
     * the offline BAPI qualifier.
     */
    override fun invoke(scope: Scope, parameters: qf6): HeadersSource =
        AuthorizationHeaderProvider(scope.get<StateUpdatesProvider>(qualifier = offlineBapiTokenProvider))
}
