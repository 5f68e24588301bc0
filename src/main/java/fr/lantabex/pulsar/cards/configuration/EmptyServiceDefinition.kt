package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardManager
import unnamed.qf6

internal object EmptyServiceDefinition : (Scope, qf6) -> CardManager {

    /**
     * CardManager takes no dependencies, so nothing is resolved from scope.
     */
    override fun invoke(scope: Scope, parameters: qf6): CardManager =
        CardManager()
}
