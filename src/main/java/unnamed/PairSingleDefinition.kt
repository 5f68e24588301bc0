/*
 * Builds a SecurPassTransactionRepository from the AuthenticatorRegistry and KeyringService held
 * in the scope; the params argument is not used.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class PairSingleDefinition : Function2<Scope, ParametersHolder, SecurPassTransactionRepository> {

    companion object {
        val INSTANCE = PairSingleDefinition()
    }

    /**
     * The registry goes first and the keyring second, matching the constructor.
     */
    override operator fun invoke(
        scope: Scope, params: ParametersHolder
    ): SecurPassTransactionRepository = SecurPassTransactionRepository(
        scope.get(AuthenticatorRegistry::class, null, null),
        scope.get(KeyringService::class, null, null)
    )
}
