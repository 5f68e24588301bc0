/*
 * Koin factory that returns a new DateManager built with no dependencies. It ignores both the
 * scope and the call parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.DateManager
import org.koin.core.parameter.ParametersHolder

object ContactAnalyticsFactory : Function2<Scope, ParametersHolder, DateManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DateManager {
        return DateManager()
    }
}
