package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.Refreshable
import unnamed.BlockingReasonPresenter
import org.koin.core.parameter.ParametersHolder

/**
 * Exposes the BlockingReasonPresenter only as Refreshable. Caller parameters are not read.
 */
object CardStrategyFactory : Function2<Scope, ParametersHolder, Refreshable> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Refreshable {
        return BlockingReasonPresenter(
            scope.get(),
            scope.get()
        )
    }
}
