package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.ContractPresenter
import unnamed.ContractPresenterContract
import unnamed.qf6

/**
 * The contract presenter needs only a scheduler provider and a view model, both resolved from the
 * scope.
 */
internal object ContractDefinition : (Scope, qf6) -> ContractPresenterContract {

    override fun invoke(scope: Scope, parameters: qf6): ContractPresenterContract =
        ContractPresenter(
            schedulerProvider = scope.get(),
            viewModel = scope.get()
        )
}
