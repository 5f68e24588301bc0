/*
 * Builds a SecurPassCacheResetter from ScreenContract, SecurPassStatusRepository and
 * TransactionQueue resolved in the scope; runtime parameters are not read.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class TripleSingleDefinition : Function2<Scope, ParametersHolder, SecurPassCacheResetter> {

    companion object {
        val INSTANCE = TripleSingleDefinition()
    }

    /**
     * The enrolment presenter and validation view model definitions both request this resetter
     * from the scope.
     */
    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): SecurPassCacheResetter = SecurPassCacheResetter(
        scope.get(ScreenContract::class, null, null),
        scope.get(SecurPassStatusRepository::class, null, null),
        scope.get(TransactionQueue::class, null, null),
    )
}
