package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.DefaultEventLogger
import unnamed.EventLogger
import unnamed.qf6

internal object SimpleFactoryDefinition2: Function2<Scope, qf6, EventLogger> {
    /**
     * Declared as EventLogger so only this line names the implementation.
     */
    override fun invoke(scope: Scope, parameters: qf6): EventLogger =
        DefaultEventLogger()
}
