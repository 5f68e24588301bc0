package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.blocking.order.result.BlockingOrderResultPresenter
import org.koin.core.scope.Scope
import unnamed.BlockingOrderResultContract
import unnamed.qf6

/**
 * Order result presenter for blocking; blockingReasonViewModel is resolved by type and must be
 * declared in the scope.
 */
internal object OrderResultDefinition : (Scope, qf6) -> BlockingOrderResultContract {
    override fun invoke(scope: Scope, parameters: qf6): BlockingOrderResultContract =
        BlockingOrderResultPresenter(
            schedulerProvider = scope.get(),
            analyticsTagger = scope.get(),
            blockingReasonViewModel = scope.get()
        )
}
