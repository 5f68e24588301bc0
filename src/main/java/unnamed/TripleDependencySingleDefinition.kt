/*
 * Builds a ScreenContractImpl and returns it as ScreenContract, using four scope-resolved
 * dependencies: the service, the registry, DeprecationChecker and the keyring; params are unused.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class TripleDependencySingleDefinition : Function2<Scope, ParametersHolder, ScreenContract> {

    companion object {
        val INSTANCE = TripleDependencySingleDefinition()
    }

    /**
     * SecurPassManager, SecurPassCacheResetter and UpdateFriendlyNameUseCase all ask the scope for
     * ScreenContract.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ScreenContract = ScreenContractImpl(
        scope.get(SecurPassService::class, null, null),
        scope.get(AuthenticatorRegistry::class, null, null),
        scope.get(DeprecationChecker::class, null, null),
        scope.get(KeyringService::class, null, null)
    )
}
