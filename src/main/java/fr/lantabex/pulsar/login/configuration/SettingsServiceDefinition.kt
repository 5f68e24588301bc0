package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ProtectedLimitProvider
import unnamed.qf6

/**
 * Combines the user repository with the app configuration, and parameters are unused.
 */
internal val settingsServiceDefinition: (Scope, qf6) -> ProtectedLimitProvider =
    { scope, _ ->
        ProtectedLimitProvider(
            userRepository = scope.get(),
            appConfiguration = scope.get()
        )
    }
