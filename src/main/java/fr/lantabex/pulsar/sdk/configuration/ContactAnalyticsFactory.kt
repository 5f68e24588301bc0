package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.BinaryFunction
import unnamed.DateManager
import unnamed.ParametersHolder

object ContactAnalyticsFactory : BinaryFunction<Scope, ParametersHolder, DateManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DateManager {
        // Built with no dependencies taken from the scope.
        return DateManager()
    }
}
