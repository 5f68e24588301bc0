package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardStatusContract
import unnamed.CardStatusPresenter
import unnamed.qf6

/**
 * Card status presenter; its date manager is resolved from the scope alongside the card use case.
 */
internal object CardStatusDefinition : (Scope, qf6) -> CardStatusContract {

    override fun invoke(scope: Scope, parameters: qf6): CardStatusContract =
        CardStatusPresenter(
            schedulerProvider = scope.get(),
            cardUseCase = scope.get(),
            dateManager = scope.get()
        )
}
