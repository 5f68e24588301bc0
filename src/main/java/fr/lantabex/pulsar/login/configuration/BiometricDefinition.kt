/*
 * Koin factory for the biometric authentication manager, wiring in the Android context, user DAO
 * and app configuration resolved from the scope.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import fr.lantabex.pulsar.login.domain.biometric.BiometricAuthenticationManager
import org.koin.core.parameter.ParametersHolder

internal object BiometricDefinition : (Scope, ParametersHolder) -> BiometricAuthenticationManager {
    /**
     * The return type is inferred from the constructor call, and parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = BiometricAuthenticationManager(
        context = scope.get(),
        userDao = scope.get(),
        pulsarConfiguration = scope.get()
    )
}
