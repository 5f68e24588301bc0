/*
 * Builds BlockingOrderResultPresenter and exposes it as BlockingOrderResultPresenterApi, resolving
 * its three constructor arguments by type from the scope; any missing definition fails at
 * resolution time.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.blocking.order.result.BlockingOrderResultPresenter
import org.koin.core.scope.Scope
import unnamed.BlockingOrderResultPresenterApi
import org.koin.core.parameter.ParametersHolder

internal object OrderResultDefinition : (Scope, ParametersHolder) -> BlockingOrderResultPresenterApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BlockingOrderResultPresenterApi =
        BlockingOrderResultPresenter(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
