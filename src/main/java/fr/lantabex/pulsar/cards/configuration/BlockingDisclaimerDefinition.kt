/*
 * Builds a BlockingDisclaimerPresenter for Koin and exposes it only as Lifecycle, filling all five
 * constructor arguments by type from the resolving scope.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.blocking.disclaimer.BlockingDisclaimerPresenter
import org.koin.core.scope.Scope
import unnamed.Lifecycle
import org.koin.core.parameter.ParametersHolder

internal object BlockingDisclaimerDefinition : (Scope, ParametersHolder) -> Lifecycle {
    /**
     * The parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Lifecycle =
        BlockingDisclaimerPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
