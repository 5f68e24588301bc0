package unnamed

import org.koin.core.scope.Scope

internal class TripleDependencySingleDefinition : Function2<Scope, qf6, ScreenContract> {

    companion object {
        val INSTANCE = TripleDependencySingleDefinition()
    }

    /**
     * Callers receive only the ScreenContract interface; ScreenContractImpl stays hidden behind
     * this definition.
     */
    override operator fun invoke(
        scope: Scope,
        params: qf6
    ): ScreenContract = ScreenContractImpl(
        scope.get(SecurPassService::class, null, null),
        scope.get(AuthenticatorRegistry::class, null, null),
        scope.get(DeprecationChecker::class, null, null)
    )
}
