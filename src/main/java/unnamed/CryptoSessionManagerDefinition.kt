/*
 * Koin factory that builds the SecurPassCredentialController from the keystore wrapper,
 * ScreenContract, cache resetter and transaction repository bindings. Each scope.get throws if its
 * type is not registered.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CryptoSessionManagerDefinition : Function2<Scope, ParametersHolder, SecurPassCredentialController> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassCredentialController(
        scope.get(KeyStoreWrapper::class, null, null),
        scope.get(ScreenContract::class, null, null),
        scope.get(SecurPassCacheResetter::class, null, null),
        scope.get(SecurPassTransactionRepository::class, null, null)
    )
}
