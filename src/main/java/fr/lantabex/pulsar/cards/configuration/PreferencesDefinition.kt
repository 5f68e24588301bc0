package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardFraudAlertRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

internal object PreferencesDefinition : (Scope, ParametersHolder) -> CardFraudAlertRepository {
    /**
     * The first and third arguments resolve by constructor parameter type; the second comes from
     * zj5.a.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardFraudAlertRepository =
        CardFraudAlertRepository(
            scope.get(),
            scope.androidApplication(),
            scope.get()
        )
}
