package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.KeyedBiometryOnboarding
import unnamed.qf6

/**
 * Dependencies resolve from the scope, so building fails if the biometric manager has no
 * definition.
 */
internal val biometricServiceDefinition: (Scope, qf6) -> KeyedBiometryOnboarding =
    { scope, _ ->
        KeyedBiometryOnboarding(
            biometricAuthenticationManager = scope.get(),
            appConfiguration = scope.get(),
            userSessionManager = scope.get(),
        )
    }
