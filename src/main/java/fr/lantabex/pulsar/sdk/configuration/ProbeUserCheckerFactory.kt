/*
 * Creates a ProbeUserChecker for Koin from the configuration and the hash computer found in the
 * scope by type. Any call parameters are ignored.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ProbeUserChecker
import org.koin.core.parameter.ParametersHolder

object ProbeUserCheckerFactory : Function2<Scope, ParametersHolder, ProbeUserChecker> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProbeUserChecker {
        return ProbeUserChecker(
                configuration = scope.get(),
                hashComputer = scope.get()
        )
    }
}
