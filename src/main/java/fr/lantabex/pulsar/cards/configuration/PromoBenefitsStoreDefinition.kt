package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.PromoBenefitsStore
import unnamed.qf6

internal object PromoBenefitsStoreDefinition : (Scope, qf6) -> PromoBenefitsStore {

    override fun invoke(scope: Scope, it: qf6): PromoBenefitsStore {
        // Depends only on the card repository, resolved from the scope on each call.
        return PromoBenefitsStore(
            cardRepository = scope.get()
        )
    }
}
