package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.DigitalCardRepository
import unnamed.MobPayRepository
import unnamed.qf6

internal object MobPayRepositoryDefinition : (Scope, qf6) -> MobPayRepository {

    override fun invoke(scope: Scope, it: qf6): MobPayRepository {
        // A DigitalCardRepository is returned under the MobPayRepository type, so callers see only
        // that interface.
        return DigitalCardRepository(
            cardApi = scope.get(),
            digitalCardPassRepository = scope.get(),
            appConfiguration = scope.get()
        )
    }
}
