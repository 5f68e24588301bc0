package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardStatusContract
import unnamed.CardStatusPresenter
import org.koin.core.parameter.ParametersHolder

/**
 * Card status presenter; its date manager is resolved from the scope alongside the card use case.
 */
internal object CardStatusDefinition : (Scope, ParametersHolder) -> CardStatusContract {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CardStatusContract =
        CardStatusPresenter(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
