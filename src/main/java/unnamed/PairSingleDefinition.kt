package unnamed

import org.koin.core.scope.Scope

internal class PairSingleDefinition : Function2<Scope, qf6, SecurPassTransactionRepository> {

    companion object {
        val INSTANCE = PairSingleDefinition()
    }

    /**
     * Every invoke builds a new repository from the registry and keyring service.
     */
    override operator fun invoke(
        scope: Scope, params: qf6
    ): SecurPassTransactionRepository = SecurPassTransactionRepository(
        scope.get(AuthenticatorRegistry::class, null, null),
        scope.get(KeyringService::class, null, null)
    )
}
