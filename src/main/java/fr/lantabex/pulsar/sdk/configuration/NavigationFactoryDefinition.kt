package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.ui.controller.navigation.LogoutAlert
import org.koin.core.scope.Scope
import unnamed.qf6

internal object NavigationFactoryDefinition : Function2<Scope, qf6, LogoutAlert> {
    /**
     * A new alert on each invocation; scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: qf6) = LogoutAlert()
}
