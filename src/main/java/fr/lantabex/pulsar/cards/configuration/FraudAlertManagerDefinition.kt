package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.FraudAlertManager
import unnamed.qf6

internal object FraudAlertManagerDefinition : (Scope, qf6) -> FraudAlertManager {
    override fun invoke(scope: Scope, it: qf6): FraudAlertManager {
        // Uses both the card API and the card repository, so both must be resolvable here.
        return FraudAlertManager(
            cardApi = scope.get(),
            cardRepository = scope.get(),
            cardDataProvider = scope.get(),
            appConfiguration = scope.get()
        )
    }
}
