/*
 * Creates CardFraudAlertRepository with its single dependency resolved by type from the scope,
 * ignoring the parameters holder.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardFraudAlertRepository
import org.koin.core.parameter.ParametersHolder

internal object PreferencesDefinition : (Scope, ParametersHolder) -> CardFraudAlertRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardFraudAlertRepository =
        CardFraudAlertRepository(scope.get())
}
