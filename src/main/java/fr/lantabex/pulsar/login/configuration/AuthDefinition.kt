/*
 * Koin factory that builds a DebugModeManager entirely from scope lookups.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.AppLogger
import unnamed.DebugModeManager
import org.koin.core.parameter.ParametersHolder

internal object AuthDefinition : (Scope, ParametersHolder) -> DebugModeManager {
    /**
     * The performance manager is fetched by the explicit AppLogger class, while shared preferences
     * and job resolve by the constructor's inferred parameter types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DebugModeManager = DebugModeManager(
        performanceManager = scope.get(AppLogger::class),
        sharedPref = scope.get(),
        job = scope.get()
    )
}
