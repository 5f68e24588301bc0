/*
 * Builds a CardStatusPresenter, returned as CardView2, from three dependencies resolved by type;
 * callers must request CardView2 to obtain it.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardView2
import unnamed.CardStatusPresenter
import org.koin.core.parameter.ParametersHolder

internal object CardStatusDefinition : (Scope, ParametersHolder) -> CardView2 {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CardView2 =
        CardStatusPresenter(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
