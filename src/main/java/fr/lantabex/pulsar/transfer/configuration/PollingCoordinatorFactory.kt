/*
 * Builds PayeeListPresenter for Koin from six dependencies resolved from the scope plus two fixed
 * values.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.PayeeListPresenter

internal object PollingCoordinatorFactory : (Scope, ParametersHolder) -> PayeeListPresenter {
    /**
     * The literals 50 and 500L are passed unchanged as the last two arguments, and call parameters
     * cannot override them.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PayeeListPresenter =
        PayeeListPresenter(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), 50, 500L
        )
}
