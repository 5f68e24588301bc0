/*
 * Tells Koin how to build a FraudAlertManager from four dependencies taken from the scope.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.FraudAlertManager
import org.koin.core.parameter.ParametersHolder

internal object FraudAlertManagerDefinition : (Scope, ParametersHolder) -> FraudAlertManager {
    override fun invoke(scope: Scope, it: ParametersHolder): FraudAlertManager {
        // Each argument is resolved by its constructor parameter type when the definition runs.
        return FraudAlertManager(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
