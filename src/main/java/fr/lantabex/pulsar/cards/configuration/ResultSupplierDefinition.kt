/*
 * Builds CardOppositionPresenter and returns it as CardOppositionContract, with its three
 * dependencies resolved from the scope by the constructor's parameter types.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardOppositionContract
import unnamed.CardOppositionPresenter
import org.koin.core.parameter.ParametersHolder

internal object ResultSupplierDefinition : (Scope, ParametersHolder) -> CardOppositionContract {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardOppositionContract =
        CardOppositionPresenter(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
