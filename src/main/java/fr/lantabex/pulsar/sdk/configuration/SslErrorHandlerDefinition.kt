package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.SslErrorPolicy
import unnamed.qf6

/**
 * Declares instances of [SslErrorPolicy].
 */
internal class SslErrorHandlerDefinition(
    private val sslErrorProceedHandler: SslErrorPolicy
) : (Scope, qf6) -> SslErrorPolicy {

    /**
     * Returns the policy passed to the constructor. Nothing is taken from the scope.
     */
    override fun invoke(scope: Scope, parameters: qf6): SslErrorPolicy =
        sslErrorProceedHandler
}
