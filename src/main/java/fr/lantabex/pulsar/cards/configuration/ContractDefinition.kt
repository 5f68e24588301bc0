/*
 * Builds ContractPresenter as ContractPresenterContract; named arguments bind schedulerProvider
 * and viewModel, each resolved by its parameter type, so their order in the constructor does not
 * matter here.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.ContractPresenter
import unnamed.ContractPresenterContract
import org.koin.core.parameter.ParametersHolder

internal object ContractDefinition : (Scope, ParametersHolder) -> ContractPresenterContract {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ContractPresenterContract =
        ContractPresenter(
            schedulerProvider = scope.get(),
            viewModel = scope.get()
        )
}
