/*
 * Tells Koin how to build a MobilePaymentCardManager, resolving its five constructor arguments
 * from the scope.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.MobilePaymentCardManager
import org.koin.core.parameter.ParametersHolder

internal object MobilePaymentCardManagerDefinition : (Scope, ParametersHolder) -> MobilePaymentCardManager {

    override fun invoke(scope: Scope, it: ParametersHolder): MobilePaymentCardManager {
        // Each argument must have a binding for its parameter type.
        return MobilePaymentCardManager(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
