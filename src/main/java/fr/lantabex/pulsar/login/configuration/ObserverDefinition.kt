/*
 * Wraps the scope's configuration in a ConfigurationObserver; nothing is taken from call-time
 * parameters.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ConfigurationObserver
import org.koin.core.parameter.ParametersHolder

internal val observerDefinition: (Scope, ParametersHolder) -> ConfigurationObserver = { scope, _ ->
    ConfigurationObserver(
        configuration = scope.get()
    )
}
