package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardOppositionContract
import unnamed.CardOppositionPresenter
import unnamed.qf6

/**
 * Produces the card opposition presenter; all three dependencies come from the scope by type.
 */
internal object ResultSupplierDefinition : (Scope, qf6) -> CardOppositionContract {
    override fun invoke(scope: Scope, parameters: qf6): CardOppositionContract =
        CardOppositionPresenter(
            schedulerProvider = scope.get(),
            viewModel = scope.get(),
            analyticsTagger = scope.get()
        )
}
