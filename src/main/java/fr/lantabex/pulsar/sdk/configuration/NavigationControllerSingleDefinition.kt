/*
 * Builds a LogoutController from four collaborators taken from the scope: schedulers, a session
 * manager, a logout alert builder and the configuration.
 */
package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.ui.controller.navigation.LogoutController
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object NavigationControllerSingleDefinition :
    Function2<Scope, ParametersHolder, LogoutController> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LogoutController(
        schedulers = scope.get(),
        sessionManager = scope.get(),
        logoutAlertBuilder = scope.get(),
        configuration = scope.get()
    )
}
