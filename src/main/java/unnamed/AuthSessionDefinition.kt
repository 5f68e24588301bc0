/*
 * Koin factory, visible only inside its module, that builds a BiometricActivationPresenter from
 * the PinValidator, SecurPassBiometricManager and SecurPassCredentialController bindings. It does
 * not use injection parameters.
 */
package unnamed

import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AuthSessionDefinition : Function2<Scope, ParametersHolder, BiometricActivationPresenter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = BiometricActivationPresenter(
        scope.get(PinValidator::class, null, null),
        scope.get(SecurPassBiometricManager::class, null, null),
        scope.get(SecurPassCredentialController::class, null, null)
    )
}
