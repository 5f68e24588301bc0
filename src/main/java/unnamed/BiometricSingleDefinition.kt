/*
 * Builds a SecurPassValidationViewModel for Koin by resolving its six constructor arguments from
 * the scope, each by type with no qualifier and no parameters, so the params argument is never
 * read.
 */
package unnamed

import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class BiometricSingleDefinition : Function2<Scope, ParametersHolder, SecurPassValidationViewModel> {

    companion object {
        /**
         * The class holds no state, so this one shared instance can serve every call.
         */
        val INSTANCE = BiometricSingleDefinition()
    }

    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SecurPassValidationViewModel = SecurPassValidationViewModel(
        scope.get(SecurPassTransactionRepository::class, null, null),
        scope.get(SecurPassBiometricManager::class, null, null),
        scope.get(PinValidator::class, null, null),
        scope.get(SecurPassTransactionTranslator::class, null, null),
        scope.get(SecurPassCacheResetter::class, null, null),
        scope.get(SecurPassBiometricManager::class, null, null)
    )
}
