package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.MaintenanceMessages
import unnamed.qf6

internal object MaintenanceMessagesDefinition : (Scope, qf6) -> MaintenanceMessages {
    /**
     * Two dependencies come from the scope; the resolution parameters are never read here.
     */
    override fun invoke(scope: Scope, params: qf6): MaintenanceMessages =
        MaintenanceMessages(
                scope.get(),
                scope.get()
        )
}
