package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.blocking.disclaimer.BlockingDisclaimerPresenter
import org.koin.core.scope.Scope
import unnamed.BlockingDisclaimerContract
import unnamed.qf6

/**
 * Builds the blocking disclaimer presenter; call-site parameters are ignored, so every input must
 * be declared in the scope.
 */
internal object BlockingDisclaimerDefinition : (Scope, qf6) -> BlockingDisclaimerContract {
    override fun invoke(scope: Scope, parameters: qf6): BlockingDisclaimerContract =
        BlockingDisclaimerPresenter(
            schedulerProvider = scope.get(),
            viewModel = scope.get(),
            cardUseCase = scope.get(),
            configuration = scope.get(),
            analyticsTagger = scope.get()
        )
}
