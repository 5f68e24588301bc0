package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.blocking.blocking.result.BlockingResultPresenter
import org.koin.core.scope.Scope
import unnamed.BlockingResultContract
import org.koin.core.parameter.ParametersHolder

/**
 * All three dependencies resolve by type; Koin throws when this runs if a type has no scope
 * definition.
 */
internal object BlockingResultDefinition : (Scope, ParametersHolder) -> BlockingResultContract {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BlockingResultContract =
        BlockingResultPresenter(
            schedulerProvider = scope.get(),
            blockingReasonViewModel = scope.get(),
            fraudAlertManager = scope.get()
        )
}
