package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import org.koin.core.scope.Scope
import unnamed.BoolResources
import unnamed.qf6
import unnamed.zj5

internal object CardUseCaseDefinition : (Scope, qf6) -> CardUseCase {

    /**
     * The boolean resource is read each time a CardUseCase is built; the nine get() calls resolve
     * by constructor parameter type, in order.
     */
    override fun invoke(scope: Scope, parameters: qf6): CardUseCase =
        CardUseCase(
            zj5.b(scope).resources.getBoolean(BoolResources.cardUseCaseFlag),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
