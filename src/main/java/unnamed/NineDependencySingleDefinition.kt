/*
 * Builds SecurPassEnrolmentPresenter from nine dependencies, all resolved from the scope by type
 * with no runtime parameters.
 */
package unnamed

import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class NineDependencySingleDefinition : Function2<Scope, ParametersHolder, SecurPassEnrolmentPresenter> {

    companion object {
        val INSTANCE = NineDependencySingleDefinition()
    }

    /**
     * Resolving this pulls in SecurPassWrapper and SecurPassCacheResetter, which are themselves
     * built from other scoped types in this package, so those definitions must be registered or
     * the get calls throw. Argument order must match the constructor.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SecurPassEnrolmentPresenter = SecurPassEnrolmentPresenter(
        scope.get(PinValidator::class, null, null),
        scope.get(KeyStoreWrapper::class, null, null),
        scope.get(SecurPassTokenSigner::class, null, null),
        scope.get(SecurPassBiometricManager::class, null, null),
        scope.get(KeyringService::class, null, null),
        scope.get(AppConfiguration::class, null, null),
        scope.get(SecurPassCacheResetter::class, null, null),
        scope.get(SecurPassWrapper::class, null, null),
        scope.get(ContactMediaView::class, null, null)
    )
}
