package unnamed

import org.koin.core.scope.Scope

internal class HolderSingleDefinition : Function2<Scope, qf6, SecurPassWrapper> {

    companion object {
        val INSTANCE = HolderSingleDefinition()
    }

    /**
     * Needs only the AuthenticatorRegistry; params is never read here.
     */
    override operator fun invoke(
        scope: Scope,
        params: qf6
    ): SecurPassWrapper = SecurPassWrapper(
        scope.get(AuthenticatorRegistry::class, null, null)
    )
}
