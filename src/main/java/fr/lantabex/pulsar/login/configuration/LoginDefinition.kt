/*
 * Koin factory that creates a LoginRouter from the scope's configuration, login user manager and
 * tag manager, without reading call-time parameters.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.login.LoginRouter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object LoginDefinition : (Scope, ParametersHolder) -> LoginRouter {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        LoginRouter(
            pulsarConfiguration = scope.get(),
            loginUserManager = scope.get(),
            tagManager = scope.get()
        )
}
