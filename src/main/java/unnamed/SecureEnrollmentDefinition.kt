/*
 * Koin factory that builds a SecurPassCloseUseCase from the keystore wrapper and the cache
 * resetter, both resolved unqualified from the calling scope.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SecureEnrollmentDefinition : Function2<Scope, ParametersHolder, SecurPassCloseUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassCloseUseCase(
        scope.get(KeyStoreWrapper::class, null, null),
        scope.get(SecurPassCacheResetter::class, null, null)
    )
}
