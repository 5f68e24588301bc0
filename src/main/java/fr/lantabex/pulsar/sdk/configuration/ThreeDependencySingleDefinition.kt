/*
 * Builds a SecurPassSessionHolder from a session manager, a SecurPass repository and a scheduler,
 * each looked up in the scope by its parameter type.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.SecurPassSessionHolder
import org.koin.core.parameter.ParametersHolder

internal object ThreeDependencySingleDefinition : Function2<Scope, ParametersHolder, SecurPassSessionHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SecurPassSessionHolder(
        sessionManager = scope.get(),
        securPassRepository = scope.get(),
        scheduler = scope.get()
    )
}
