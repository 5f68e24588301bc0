/*
 * Koin factory that wraps the scope's application performance manager in an
 * AuthStatePerformanceTracker and ignores call-time parameters.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.AuthStatePerformanceTracker
import org.koin.core.parameter.ParametersHolder

internal object ConfigDefinition : (Scope, ParametersHolder) -> AuthStatePerformanceTracker {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AuthStatePerformanceTracker(applicationPerformanceManager = scope.get())
}
