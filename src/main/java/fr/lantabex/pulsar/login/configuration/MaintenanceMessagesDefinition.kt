/*
 * Koin definition that creates MaintenanceMessages from two dependencies resolved by type from the
 * scope; resolution parameters are unused.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.MaintenanceMessages
import org.koin.core.parameter.ParametersHolder

internal object MaintenanceMessagesDefinition : (Scope, ParametersHolder) -> MaintenanceMessages {
    override fun invoke(scope: Scope, params: ParametersHolder): MaintenanceMessages =
        MaintenanceMessages(
                scope.get(),
                scope.get()
        )
}
