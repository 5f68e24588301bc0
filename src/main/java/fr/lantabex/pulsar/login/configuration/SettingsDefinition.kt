/*
 * Koin factory that creates a DeprecationChecker from the scope's configuration and preferences.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.DeprecationChecker
import org.koin.core.parameter.ParametersHolder

internal object SettingsDefinition : (Scope, ParametersHolder) -> DeprecationChecker {
    /**
     * Call-time parameters are not read.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = DeprecationChecker(
        config = scope.get(),
        prefs = scope.get()
    )
}
