/*
 * Hands Koin the SslErrorPolicy supplied at construction, so the builder of this definition
 * decides that policy.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.SslErrorPolicy
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [SslErrorPolicy].
 */
internal class SslErrorHandlerDefinition(
    private val sslErrorProceedHandler: SslErrorPolicy
) : (Scope, ParametersHolder) -> SslErrorPolicy {

    /**
     * The same instance is returned on every call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SslErrorPolicy =
        sslErrorProceedHandler
}
