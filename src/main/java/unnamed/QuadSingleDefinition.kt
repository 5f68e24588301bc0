/*
 * Builds UpdateFriendlyNameUseCase, which FriendlyNameDefinition hands to UpdateNamePresenter,
 * from the wrapper, registry, ScreenContract and keyring resolved in the scope.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The ScreenContract comes from the scope, where TripleDependencySingleDefinition can supply a
 * ScreenContractImpl.
 */
internal class QuadSingleDefinition : Function2<Scope, ParametersHolder, UpdateFriendlyNameUseCase> {

    companion object {
        val INSTANCE = QuadSingleDefinition()
    }

    /**
     * Four scoped dependencies and no runtime parameters; the argument order must match
     * UpdateFriendlyNameUseCase's constructor.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UpdateFriendlyNameUseCase = UpdateFriendlyNameUseCase(
        scope.get(SecurPassWrapper::class, null, null),
        scope.get(AuthenticatorRegistry::class, null, null),
        scope.get(ScreenContract::class, null, null),
        scope.get(KeyringService::class, null, null)
    )
}
