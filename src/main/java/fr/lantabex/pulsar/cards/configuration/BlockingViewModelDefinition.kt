package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.blocking.CardBlockingPresenter
import org.koin.core.scope.Scope
import unnamed.ContractDialogView
import unnamed.qf6

/**
 * Builds the card blocking presenter; each dependency is resolved from the scope by its parameter
 * type.
 */
internal object BlockingViewModelDefinition : (Scope, qf6) -> ContractDialogView {

    override fun invoke(scope: Scope, parameters: qf6): ContractDialogView =
        CardBlockingPresenter(
            schedulerProvider = scope.get(),
            viewModel = scope.get(),
            accountListManager = scope.get(),
            analyticsTagger = scope.get()
        )
}
