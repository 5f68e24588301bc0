package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ConfigurationObserver
import unnamed.qf6

/**
 * Ignores definition parameters and resolves the configuration from the scope by type.
 */
internal val observerDefinition: (Scope, qf6) -> ConfigurationObserver = { scope, _ ->
    ConfigurationObserver(
        configuration = scope.get()
    )
}
