package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardFraudAlertRepository
import unnamed.qf6
import unnamed.zj5

internal object PreferencesDefinition : (Scope, qf6) -> CardFraudAlertRepository {
    /**
     * The first and third arguments resolve by constructor parameter type; the second comes from
     * zj5.a.
     */
    override fun invoke(scope: Scope, parameters: qf6): CardFraudAlertRepository =
        CardFraudAlertRepository(
            scope.get(),
            zj5.a(scope),
            scope.get()
        )
}
