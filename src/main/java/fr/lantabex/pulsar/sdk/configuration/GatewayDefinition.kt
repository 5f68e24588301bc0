/*
 * Supplies a HeadersSource in the form of a GatewayHeadersSource. It combines a token provider and
 * a header builder, each fetched under its own qualifier, so unqualified bindings of those types
 * are never consulted here.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiTokenProvider
import unnamed.bpceHeaderBuilder
import org.koin.core.scope.Scope
import unnamed.GatewayHeadersSource
import unnamed.HeadersSource
import org.koin.core.parameter.ParametersHolder

internal object GatewayDefinition : (Scope, ParametersHolder) -> HeadersSource {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HeadersSource = GatewayHeadersSource(
        tokenProvider = scope.get(authenticatedBapiTokenProvider),
        bpceHeadersSource = scope.get(bpceHeaderBuilder)
    )
}
