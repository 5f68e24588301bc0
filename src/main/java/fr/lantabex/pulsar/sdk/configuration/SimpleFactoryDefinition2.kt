/*
 * Supplies a DefaultEventLogger typed as EventLogger, so Koin resolves it by that type, and
 * nothing is read from the scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.DefaultEventLogger
import unnamed.EventLogger
import org.koin.core.parameter.ParametersHolder

internal object SimpleFactoryDefinition2: Function2<Scope, ParametersHolder, EventLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventLogger =
        DefaultEventLogger()
}
