/*
 * Builds the KeyedBiometryOnboarding with its biometric manager, configuration and user manager.
 * Each is resolved by type from the Koin scope, and call-time parameters are ignored.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.KeyedBiometryOnboarding
import org.koin.core.parameter.ParametersHolder

internal val biometricServiceDefinition: (Scope, ParametersHolder) -> KeyedBiometryOnboarding =
    { scope, _ ->
        KeyedBiometryOnboarding(
            biometricManager = scope.get(),
            pulsarConf = scope.get(),
            loginUserManager = scope.get(),
        )
    }
