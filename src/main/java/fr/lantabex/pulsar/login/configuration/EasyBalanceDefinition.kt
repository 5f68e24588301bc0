package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.EasyBalanceRepository
import unnamed.qf6

internal object EasyBalanceDefinition : (Scope, qf6) -> EasyBalanceRepository {

    /**
     * Four dependencies are resolved by type; the parameters are ignored, so callers need not pass
     * any.
     */
    override fun invoke(scope: Scope, params: qf6): EasyBalanceRepository =
            EasyBalanceRepository(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
            )

}
