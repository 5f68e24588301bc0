package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardRepository
import unnamed.CardRepositoryImpl
import unnamed.qf6

internal object CardRepositoryDefinition : (Scope, qf6) -> CardRepository {

    override fun invoke(scope: Scope, it: qf6): CardRepository {
        // The declared return type is the interface, so CardRepositoryImpl members stay hidden
        // from callers of this function.
        return CardRepositoryImpl(
            cardApi = scope.get(),
            personResourceRepository = scope.get(),
            cardResource = scope.get(),
            appConfiguration = scope.get()
        )
    }
}
