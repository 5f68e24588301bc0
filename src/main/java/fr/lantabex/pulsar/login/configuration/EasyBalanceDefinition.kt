package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.QuickBalanceRepository
import org.koin.core.parameter.ParametersHolder

internal object EasyBalanceDefinition : (Scope, ParametersHolder) -> QuickBalanceRepository {

    /**
     * Five dependencies are resolved by type; the parameters are ignored, so callers need not pass
     * any.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): QuickBalanceRepository =
            QuickBalanceRepository(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
            )

}
