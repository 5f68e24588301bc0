/*
 * Supplies the BlockingResultPresenter type by building a ResultPresenter whose scheduler, use
 * case and fraud alert use case are each resolved by their parameter types from the scope.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.blocking.blocking.result.ResultPresenter
import org.koin.core.scope.Scope
import unnamed.BlockingResultPresenter
import org.koin.core.parameter.ParametersHolder

internal object BlockingResultDefinition : (Scope, ParametersHolder) -> BlockingResultPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BlockingResultPresenter =
        ResultPresenter(
            scheduler = scope.get(),
            useCase = scope.get(),
            fraudAlertUseCase = scope.get()
        )
}
