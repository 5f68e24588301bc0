/*
 * Creates a ProtectedLimitProvider from a user repository and configuration, both resolved in the
 * Koin scope; call-time parameters are ignored.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ProtectedLimitProvider
import org.koin.core.parameter.ParametersHolder

internal val settingsServiceDefinition: (Scope, ParametersHolder) -> ProtectedLimitProvider =
    { scope, _ ->
        ProtectedLimitProvider(
            userBapiRepository = scope.get(),
            configuration = scope.get()
        )
    }
