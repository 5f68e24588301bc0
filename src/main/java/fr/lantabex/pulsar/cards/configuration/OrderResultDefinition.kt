package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.blocking.order.result.BlockingOrderResultPresenter
import org.koin.core.scope.Scope
import unnamed.BlockingOrderResultContract
import org.koin.core.parameter.ParametersHolder

/**
 * Order result presenter for blocking; blockingReasonViewModel is resolved by type and must be
 * declared in the scope.
 */
internal object OrderResultDefinition : (Scope, ParametersHolder) -> BlockingOrderResultContract {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BlockingOrderResultContract =
        BlockingOrderResultPresenter(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
