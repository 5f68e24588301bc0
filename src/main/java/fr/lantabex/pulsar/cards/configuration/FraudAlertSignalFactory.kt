/*
 * Provides FraudSignalPresenter as FraudSignalContract. All six constructor arguments are resolved
 * from the scope, and caller parameters are ignored.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.fraudalert.signal.FraudSignalPresenter
import org.koin.core.scope.Scope
import unnamed.FraudSignalContract
import org.koin.core.parameter.ParametersHolder

object FraudAlertSignalFactory : Function2<Scope, ParametersHolder, FraudSignalContract> {
    /**
     * The six get() calls are positional, each inferring its type from the matching constructor
     * parameter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FraudSignalContract =
        FraudSignalPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
